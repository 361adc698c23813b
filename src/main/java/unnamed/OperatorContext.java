package unnamed;

/** One segment of a {@link ValueKey}: the key of a child under its parent. */
public final class OperatorContext {
    public final String key;

    public OperatorContext(String key) {
        this.key = key;
    }
}
