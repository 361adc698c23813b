package unnamed;

import kotlin.ExceptionsKt;

/** Throwable helpers, handed on to Kotlin's. */
public abstract class ThrowableUtils {
    /** Records suppressed on error unless both are the same exception. */
    public static void addSuppressed(Throwable error, Throwable suppressed) {
        ExceptionsKt.addSuppressed(error, suppressed);
    }
}
