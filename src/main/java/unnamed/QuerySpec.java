package unnamed;

/** A query: the path it watches and how it picks the data there. */
public final class QuerySpec {
    public final TreePath path;
    public final QueryParams params;

    public QuerySpec(TreePath path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    /** The query that watches all data at path. */
    public static QuerySpec defaultAt(TreePath path) {
        return new QuerySpec(path, QueryParams.DEFAULT);
    }

    public boolean isDefault() {
        return this.params.isDefault();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QuerySpec && ((QuerySpec) other).path.equals(this.path) && ((QuerySpec) other).params.equals(this.params);
    }

    @Override
    public int hashCode() {
        return 31 * this.path.hashCode() + this.params.hashCode();
    }

    @Override
    public String toString() {
        return this.path + ":" + this.params;
    }
}
