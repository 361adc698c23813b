package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.CompletableFuture;

/**
 * A camera's request for a surface of the given resolution. The future completes with the surface
 * provided, or with null when none will be.
 */
public final class PendingSurfaceRequest {
    public final Size resolution;
    public final CompletableFuture<Surface> future = new CompletableFuture<>();
    private volatile boolean cancelled;

    public PendingSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /** Says no surface will be provided for this request. */
    public void cancel() {
        cancelled = true;
        future.complete(null);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Hands over the surface; false when the request was already answered or cancelled. */
    public boolean provide(Surface surface) {
        return !cancelled && future.complete(surface);
    }
}
