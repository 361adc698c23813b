package unnamed;

/** The secondary filter's options: bit 0x400 drops restricted entries. */
public final class SecondaryFilterOptions extends FilterOptions {
    public SecondaryFilterOptions(int flags) {
        super(flags);
    }
}
