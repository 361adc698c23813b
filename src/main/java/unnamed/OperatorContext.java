package unnamed;

/** One segment of a {@link ValueKey}: the key of a child under its parent. */
public final class OperatorContext {
    public final String key;

    public OperatorContext(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OperatorContext && this.key.equals(((OperatorContext) other).key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return this.key;
    }
}
