package unnamed;

/** The defaults SharedHelpers hands out as one shared instance. */
public final class SharedDefaults {
    public SharedDefaults() {
    }
}
