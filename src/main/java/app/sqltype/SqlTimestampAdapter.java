/*
 * A Gson adapter for java.sql.Timestamp that does no formatting of its own. It hands each value to
 * whatever adapter the Gson instance uses for java.util.Date and converts the result through
 * milliseconds.
 */
package app.sqltype;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SqlTimestampAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Any raw type other than Timestamp gets null, so Gson asks the next factory.
            if (typeToken.getRawType() != Timestamp.class) {
                return null;
            }

            // The Date adapter is looked up on each factory call, so a Date adapter registered on
            // this Gson instance also shapes Timestamp values.
            final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
            return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
        }
    };

    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        Date date = dateAdapter.read(in);
        // A null from the Date adapter stays null. Timestamp(long) rebuilds the value from
        // milliseconds, so nothing finer than a millisecond comes back.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        // Timestamp extends java.util.Date, so the Date adapter receives it directly, and a null
        // is passed through as is.
        dateAdapter.write(out, timestamp);
    }
}
