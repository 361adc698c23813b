package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Closing resources on the way out of a block. */
public final class Closeables {
    private Closeables() {
    }

    /**
     * Closes closeable, if any. With a cause, the block already failed: a failure to close is
     * added to the cause as suppressed rather than thrown. Without one, a failure to close is
     * thrown.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** Same as closeFinally: closes closeable, keeping a failure to close as suppressed by cause. */
    public static void closeWithCause(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }
}
