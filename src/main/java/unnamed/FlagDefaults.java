package unnamed;

import java.util.List;

/** The names of the measurement flags defined so far (see FlagNames). */
public final class FlagDefaults {
    public static final List ALL = FlagNames.names;
    /** The same names under the name other readers use. */
    public static final List FLAGS = FlagNames.names;

    private FlagDefaults() {
    }
}
