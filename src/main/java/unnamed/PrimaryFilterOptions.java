package unnamed;

/** The primary filter's options: bit 0x800 drops restricted entries. */
public final class PrimaryFilterOptions extends FilterOptions {
    public PrimaryFilterOptions(int flags) {
        super(flags);
    }
}
