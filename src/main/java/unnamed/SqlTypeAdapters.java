/*
 * Checks at class load whether java.sql.Date can be loaded. If it can, it publishes the date and
 * timestamp type holders and an unmodifiable list of three adapter factories. If it cannot, the
 * holders are null and FACTORIES is empty.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class SqlTypeAdapters {
    public static final boolean SQL_DATE_AVAILABLE;
    public static List FACTORIES;
    public static SqlTypeHolder SQL_DATE_TYPE;
    public static SqlTypeHolder SQL_TIMESTAMP_TYPE;

    static {
        List factoryList;
        boolean available = false;
        try {
            // The lookup by name turns a missing java.sql into a caught exception instead of a
            // class loading failure; available then stays false.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
            // java.sql is not present on this platform
        }
        SQL_DATE_AVAILABLE = available;

        if (available) {
            SQL_DATE_TYPE = new SqlTypeHolder(0, Date.class);
            SQL_TIMESTAMP_TYPE = new SqlTypeHolder(1, Timestamp.class);
            factoryList = Collections.unmodifiableList(Arrays.asList(
                    SqlTimeAdapter.FACTORY,
                    SqlDateAdapter.FORMAT_FACTORY,
                    SqlTimestampAdapter.FACTORY));
        } else {
            SQL_DATE_TYPE = null;
            SQL_TIMESTAMP_TYPE = null;
            // Code that iterates FACTORIES registers nothing in this case.
            factoryList = Collections.EMPTY_LIST;
        }
        FACTORIES = factoryList;
    }
}
