package unnamed;

/** Fails a call whose arguments do not fit, with an IllegalArgumentException. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    /** Never returns: throws throwable as it is, checked or not. */
    public static void raise(Throwable throwable) {
        ErrorHelper.<RuntimeException>throwUnchecked(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The message is format with count filled into its %d. */
    public static void fail(String format, int count) {
        throw new IllegalArgumentException(String.format(format, count));
    }
}
