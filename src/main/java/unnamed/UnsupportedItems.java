package unnamed;

/** Refuses items of a kind that this build does not handle. */
public final class UnsupportedItems {
    private UnsupportedItems() {
    }

    /** Always throws: an item of this kind was given where none is supported. */
    public static void check() {
        throw new UnsupportedOperationException("Non-empty option lists are not supported");
    }
}
