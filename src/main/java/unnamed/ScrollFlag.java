package unnamed;

/**
 * A flag shared between a list's scroll listener and its touch listener: value is true while the
 * list scrolls.
 */
public final class ScrollFlag {
    public final int kind;
    public boolean value;

    public ScrollFlag(int kind) {
        this.kind = kind;
    }
}
