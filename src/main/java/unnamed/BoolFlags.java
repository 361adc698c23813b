package unnamed;

/** Boolean measurement flags are read through the same loaded flag store as the others. */
public final class BoolFlags {
    /** The loaded flag store; get() loads it. */
    public static final FlagDef LOADER = Flags.LOADER;

    private BoolFlags() {
    }
}
