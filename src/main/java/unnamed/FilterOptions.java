package unnamed;

/** Options for filtering media entries: bits that switch checks on. */
public abstract class FilterOptions {
    public final int flags;

    protected FilterOptions(int flags) {
        this.flags = flags;
    }
}
