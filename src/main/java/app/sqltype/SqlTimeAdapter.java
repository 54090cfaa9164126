package app.sqltype;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import x3.h_2;
import x3.s_2;
import x3.x_2;
import x3.y_2;

/**
 * Converts java.sql.Time to and from text such as "09:05:00 PM".
 */
public final class SqlTimeAdapter extends x_2 {
    public static final y_2 FACTORY = new y_2() {
        @Override
        public <T> x_2<T> a(h_2 gson, E3.a_2<T> typeToken) {
            return typeToken.a == Time.class ? (x_2<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * "hh" is a 12-hour clock, so the trailing "a" marker is needed to tell morning from evening
     * when parsing. Access is locked on this adapter because SimpleDateFormat is not thread-safe.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public Object a(F3.a_2 in) throws F3.d_2 {
        Time time;
        // A JSON null is consumed and yields a null time.
        if (in.D() == F3.b_2.NULL) {
            in.z();
            time = null;
        } else {
            String s = in.B();
            try {
                synchronized (this) {
                    Date date = timeFormat.parse(s);
                    // Time keeps the parsed epoch milliseconds, including whatever date part the
                    // time-only pattern fills in.
                    time = new Time(date.getTime());
                }
            } catch (ParseException e) {
                // The rejected text goes into the message, and the ParseException is kept as the
                // cause.
                throw new s_2("Failed parsing '" + s + "' as SQL Time; at path " + in.p(), e);
            }
        }
        return time;
    }

    @Override
    public void b(F3.c_2 out, Object value) throws IOException {
        Time time = (Time) value;
        if (time == null) {
            out.o();
        } else {
            String s;
            synchronized (this) {
                s = timeFormat.format(time);
            }
            out.v(s);
        }
    }
}
