package unnamed;

/** Shared defaults of the layout tree. */
public final class LayoutDefaults {
    /** A cache that holds no positions, for nodes that have cached nothing. */
    public static final LookaheadCache DEFAULT_CACHE = new LookaheadCache();

    private LayoutDefaults() {
    }
}
