package unnamed;

/** The one shared store of ads flag values. */
public final class FlagsHolder {
    public static final FlagsHolder instance = new FlagsHolder();
    public final FlagValues flags = new FlagValues();

    private FlagsHolder() {
    }
}
