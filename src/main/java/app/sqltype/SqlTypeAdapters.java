/*
 * Checks once, when the class loads, whether java.sql.Date exists. The three SQL type factories
 * are exposed only if it does; otherwise each factory field is null.
 */
package app.sqltype;

import com.google.gson.TypeAdapterFactory;

public final class SqlTypeAdapters {

    public static final boolean SQL_AVAILABLE;
    public static TypeAdapterFactory DATE_FACTORY;
    public static TypeAdapterFactory TIME_FACTORY;
    public static final TypeAdapterFactory TIMESTAMP_FACTORY;

    static {
        boolean available;
        try {
            // Class.forName also initializes the class. ClassNotFoundException leaves
            // SQL_AVAILABLE false and all three factories null.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        SQL_AVAILABLE = available;
        DATE_FACTORY = SQL_AVAILABLE ? SqlDateAdapter.FACTORY : null;
        TIME_FACTORY = SQL_AVAILABLE ? SqlTimeAdapter.FACTORY : null;
        TIMESTAMP_FACTORY = SQL_AVAILABLE ? SqlTimestampAdapter.FACTORY : null;
    }
}
