package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Closes a resource at the end of a block, as Kotlin's use does. */
public final class CloseHelper {
    private CloseHelper() {
    }

    /**
     * Closes resource, which may be null. When the block failed with cause, a failure to close is
     * added to cause as suppressed instead of replacing it.
     */
    public static void closeFinally(Closeable resource, Throwable cause) {
        CloseableKt.closeFinally(resource, cause);
    }
}
