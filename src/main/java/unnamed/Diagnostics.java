package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Failures of code paths that a complete match over all cases never takes. */
public final class Diagnostics {
    private Diagnostics() {
    }

    /** Never returns: throws NoWhenBranchMatchedException, as an exhaustive when that matched no branch does. */
    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /** Never returns: throws NoWhenBranchMatchedException, as an exhaustive when that matched no branch does. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Never returns: rethrows an unchecked throwable as it is and wraps a checked one in a
     * RuntimeException.
     */
    public static void propagate(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }

    /** Never returns: throws throwable as it is, checked or not. */
    public static void raise(Throwable throwable) {
        Diagnostics.<RuntimeException>throwUnchecked(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** Never returns: throws NoSuchElementException, as next() past the end of an iterator does. */
    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /** Never returns: throws NoSuchElementException, for next() on an iterator that has run out. */
    public static void onExhausted() {
        throw new java.util.NoSuchElementException();
    }

    /** Never returns: throws an Error whose message is prefix, the subject, then suffix. */
    public static void report(Object subject, String suffix, String prefix) {
        throw new Error(prefix + subject + suffix);
    }

    /** Logs the throwable as an error under the tag "Diagnostics"; the caller carries on without it. */
    public static void report(Throwable throwable) {
        android.util.Log.e("Diagnostics", String.valueOf(throwable.getMessage()), throwable);
    }

    /** Never returns: throws an AssertionError whose message is prefix then the subject. */
    public static void failWith(Object subject, String prefix) {
        throw new AssertionError(prefix + subject);
    }

    /** Logs the message as a warning, under the tag "Diagnostics". */
    public static void warn(String message) {
        android.util.Log.w("Diagnostics", message);
    }

    /** Never returns: throws an IllegalStateException with the message, as Kotlin's error() does. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** Never returns: throws NoWhenBranchMatchedException, as a when over a sealed type that matched no branch does. */
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
