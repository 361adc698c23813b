package unnamed;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.sql.SqlTypesSupport;

/** Gson's adapter for java.sql.Time, written and read as "hh:mm:ss a". */
public final class SqlTimeAdapter {
    public static final TypeAdapterFactory FACTORY = SqlTypesSupport.TIME_FACTORY;

    private SqlTimeAdapter() {
    }
}
