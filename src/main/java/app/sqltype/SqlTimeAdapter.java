/*
 * A Gson adapter that converts java.sql.Time to and from strings in the pattern "hh:mm:ss a".
 * FACTORY matches only the exact raw type Time. read maps a JSON null to null and parses other
 * values under a lock on this adapter. write formats a value, or writes a JSON null.
 */
package app.sqltype;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class SqlTimeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * hh is the hour from 1 to 12 and a is the AM/PM marker, so "02:30:00 PM" means 14:30. The
     * formatter is shared, so every use is guarded by synchronized (this).
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public Object read(JsonReader in) throws IOException {
        Time time;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            time = null;
        } else {
            String s = in.nextString();
            try {
                synchronized (this) {
                    // A time-only pattern places the result on the epoch day in the default time
                    // zone, and Time keeps just its milliseconds.
                    Date date = timeFormat.parse(s);
                    time = new Time(date.getTime());
                }
            } catch (ParseException e) {
                // A parse failure becomes a JsonSyntaxException that carries the text, the JSON
                // path and the original cause.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
            }
        }
        return time;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // A value of any other type fails this cast with ClassCastException.
        Time time = (Time) value;
        if (time == null) {
            out.nullValue();
        } else {
            String s;
            synchronized (this) {
                s = timeFormat.format(time);
            }
            out.value(s);
        }
    }
}
