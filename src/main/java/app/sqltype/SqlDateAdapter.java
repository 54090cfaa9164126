package app.sqltype;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import x3.h_2;
import x3.s_2;
import x3.x_2;
import x3.y_2;

/**
 * Converts java.sql.Date to and from text such as "Jan 5, 2000", using the formatter's pattern in
 * the default locale.
 */
public final class SqlDateAdapter extends x_2 {
    public static final y_2 FACTORY = new y_2() {
        @Override
        public <T> x_2<T> a(h_2 gson, E3.a_2<T> typeToken) {
            // Matches only when typeToken.a is exactly java.sql.Date.class; every other type,
            // including java.util.Date, gets null.
            return typeToken.a == Date.class ? (x_2<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * SimpleDateFormat is not thread-safe, so every parse and format below locks on this adapter.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public Object a(F3.a_2 in) throws F3.d_2 {
        Date date;
        // A JSON null is consumed and yields a null date.
        if (in.D() == F3.b_2.NULL) {
            in.z();
            date = null;
        } else {
            String s = in.B();
            try {
                java.util.Date parsed;
                synchronized (this) {
                    parsed = dateFormat.parse(s);
                }
                // Only the epoch milliseconds of the parsed value carry over.
                date = new java.sql.Date(parsed.getTime());
            } catch (ParseException e) {
                // The rejected text goes into the message, and the ParseException is kept as the
                // cause.
                throw new s_2("Failed parsing '" + s + "' as SQL Date; at path " + in.p(), e);
            }
        }
        return date;
    }

    @Override
    public void b(F3.c_2 out, Object value) throws IOException {
        java.sql.Date date = (java.sql.Date) value;
        if (date == null) {
            out.o();
        } else {
            String s;
            synchronized (this) {
                s = dateFormat.format(date);
            }
            out.v(s);
        }
    }
}
