package unnamed;

/** Keys of the records a measurement service reads from its data source. */
public final class LookupKeys {
    /** The recorded entries of an app. */
    public static final String ENTRIES = "entries";
    /** The current state of an app. */
    public static final String STATE = "state";

    private LookupKeys() {
    }
}
