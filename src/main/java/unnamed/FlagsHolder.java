package unnamed;

/** The one shared store of ads flag values. */
public final class FlagsHolder {
    public static final FlagsHolder instance = new FlagsHolder();
    public final FlagValues flags = new FlagValues();
    /** The same store under the name some readers use. */
    public static final FlagsHolder INSTANCE = instance;
    /** The same flag values under the name some readers use. */
    public final FlagValues registry = flags;
    /** The same flag values under another name some readers use. */
    public final FlagValues flagStore = flags;
    /** The same flag values under the name renderers use. */
    public final FlagValues reader = flags;

    private FlagsHolder() {
    }
}
