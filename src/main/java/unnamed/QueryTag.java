package unnamed;

/** The number that names a non-default query while it is listened to. */
public final class QueryTag {
    public final long value;

    public QueryTag(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QueryTag && ((QueryTag) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Tag{" + this.value + "}";
    }
}
