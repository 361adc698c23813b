package unnamed;

/** Argument checks of the sign-in types. */
public final class ArgChecks {
    private ArgChecks() {
    }

    /** The reference itself; NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        return Checks.checkNotNull(reference, "null reference");
    }
}
