package unnamed;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.sql.SqlTypesSupport;

/** Gson's adapter for java.sql.Timestamp, which goes through the adapter for java.util.Date. */
public final class SqlTimestampAdapter {
    public static final TypeAdapterFactory FACTORY = SqlTypesSupport.TIMESTAMP_FACTORY;

    private SqlTimestampAdapter() {
    }
}
