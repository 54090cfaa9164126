/*
 * A Gson adapter that converts java.sql.Date to and from strings in the pattern "MMM d, yyyy".
 * FACTORY gives Gson a new adapter only when the requested type is java.sql.Date. read turns a
 * JSON null into null and parses any other value as a string. write formats the date, or writes a
 * JSON null.
 */
package app.sqltype;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class SqlDateAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Matches only when the raw type is exactly java.sql.Date.class; every other type,
            // including java.util.Date, gets null.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * SimpleDateFormat is not thread-safe, so read and write lock on this adapter around each use.
     * The default locale and time zone decide the month names and where a day begins.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public Object read(JsonReader in) throws IOException {
        Date date;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            date = null;
        } else {
            String s = in.nextString();
            try {
                java.util.Date parsed;
                synchronized (this) {
                    // parse reads from the start and can stop early, so text after a valid date is
                    // ignored.
                    parsed = dateFormat.parse(s);
                }
                // Only the millisecond value carries over into the java.sql.Date.
                date = new java.sql.Date(parsed.getTime());
            } catch (ParseException e) {
                // A string that cannot be parsed becomes a JsonSyntaxException that names the text
                // and the JSON path and keeps the ParseException as its cause.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
            }
        }
        return date;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // A value of any other type fails this cast with ClassCastException.
        java.sql.Date date = (java.sql.Date) value;
        if (date == null) {
            out.nullValue();
        } else {
            String s;
            synchronized (this) {
                s = dateFormat.format(date);
            }
            out.value(s);
        }
    }
}
