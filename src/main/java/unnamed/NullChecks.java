package unnamed;

/** Null checks that fail with NullPointerException. */
public final class NullChecks {
    private NullChecks() {
    }

    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** Same check as requireNonNull, for a provided value the caller goes on to return. */
    public static void checkNotNull(Object value) {
        requireNonNull(value);
    }
}
