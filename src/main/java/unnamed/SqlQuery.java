package unnamed;

/** An SQL query with its arguments, bound into the compiled statement before it runs. */
public interface SqlQuery {
    String getSql();

    /** Binds the query's arguments into statement, a handle on the compiled program. */
    void bindTo(SqliteHandle statement);
}
