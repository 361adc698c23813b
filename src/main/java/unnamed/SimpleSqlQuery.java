/*
 * Holds SQL text with its positional arguments. When asked, it binds each argument to a statement
 * handle according to the argument's Java type; getSql and bindTo are the two calls a query runner
 * makes.
 */
package unnamed;

/**
 * A query given as SQL text and its arguments, bound by position from 1: null, byte arrays,
 * whole numbers, booleans (as 1 or 0) and strings.
 */
public final class SimpleSqlQuery implements SqlQuery {
    public final String sql;
    public final Object[] bindArgs;

    public SimpleSqlQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public String getSql() {
        return this.sql;
    }

    @Override
    public void bindTo(SqliteHandle statement) {
        Object[] args = this.bindArgs;
        for (int i = 0; i < args.length; i++) {
            // SQL parameters count from 1, so the argument at array index 0 binds to parameter 1,
            // and index 2 to parameter 3.
            int index = i + 1;
            Object arg = args[i];
            if (arg == null) {
                statement.bindNull2(index);
            } else if (arg instanceof byte[]) {
                statement.bindBlob2((byte[]) arg, index);
            } else if (arg instanceof Long || arg instanceof Integer || arg instanceof Short || arg instanceof Byte) {
                // Every boxed whole number widens to long; for example, a Short 7 binds as 7L.
                // Float, Double and any other type fall through to the exception below.
                statement.bindLong2(index, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                statement.bindLong2(index, ((Boolean) arg) ? 1L : 0L);
            } else if (arg instanceof String) {
                statement.bindString2(index, (String) arg);
            } else {
                // The first unsupported argument stops binding, and the arguments before it stay
                // bound.
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                        + " Supported types: Null, ByteArray, Long, Int, Short, Byte, Boolean, String");
            }
        }
    }
}
