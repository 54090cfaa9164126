package app.sqltype;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

import x3.h_2;
import x3.x_2;
import x3.y_2;

/**
 * Reads and writes Timestamp by passing through the adapter obtained for java.util.Date.
 */
public final class SqlTimestampAdapter extends x_2 {
    public static final y_2 FACTORY = new y_2() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> x_2<T> a(h_2 gson, E3.a_2<T> typeToken) {
            if (typeToken.a != Timestamp.class) {
                return null;
            }

            // The delegate is looked up once per factory call and kept in the new adapter.
            final x_2<Date> dateTypeAdapter = gson.b(new E3.a_2<>(Date.class));
            return (x_2<T>) new SqlTimestampAdapter(dateTypeAdapter);
        }
    };

    public final x_2<Date> dateAdapter;

    public SqlTimestampAdapter(x_2<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Object a(F3.a_2 in) throws F3.d_2, MalformedURLException, UnknownHostException {
        Date date = dateAdapter.a(in);
        // Null stays null. Otherwise only milliseconds are copied, so nanos beyond them are zero.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void b(F3.c_2 out, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        // Timestamp extends java.util.Date, so it is written directly by the delegate, null
        // included.
        dateAdapter.b(out, timestamp);
    }
}
