package unnamed;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Timestamp;
import java.util.Date;

/**
 * A java.sql date type for Gson's date adapters: turns a parsed java.util.Date into the SQL type.
 * kind 0 is java.sql.Date, otherwise java.sql.Timestamp.
 */
public final class SqlTypeHolder extends DefaultDateTypeAdapter.DateType {
    public final int kind;

    public SqlTypeHolder(int kind, Class dateClass) {
        super(dateClass);
        this.kind = kind;
    }

    @Override
    protected final Date deserialize(Date date) {
        switch (this.kind) {
            case 0:
                return new java.sql.Date(date.getTime());
            default:
                return new Timestamp(date.getTime());
        }
    }
}
