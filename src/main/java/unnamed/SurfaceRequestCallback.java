package unnamed;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Matches surface requests with the surface view's surface: a request is answered once the
 * surface exists at the requested size.
 */
public final class SurfaceRequestCallback implements SurfaceHolder.Callback {
    public final SurfaceViewHost host;
    public PendingSurfaceRequest request;
    public SurfaceListener listener;
    public Size targetSize;
    public Size currentSize;
    public boolean ready;
    public boolean detached;

    public SurfaceRequestCallback(SurfaceViewHost host) {
        this.host = host;
    }

    /** Answers the waiting request with no surface and forgets it. */
    public void cancelPending() {
        PendingSurfaceRequest pending = request;
        if (pending != null) {
            pending.cancel();
            pending.future.complete(null);
            request = null;
        }
    }

    /** Provides the surface when it exists at the target size; true once the request is answered. */
    public boolean tryFinish() {
        Surface surface = host.surfaceView.getHolder().getSurface();
        PendingSurfaceRequest pending = request;
        if (pending == null || ready || targetSize == null || !targetSize.equals(currentSize) || surface == null || !surface.isValid()) {
            return false;
        }
        ready = pending.provide(surface);
        detached = ready;
        return ready;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The size is only known from surfaceChanged, which follows.
        currentSize = null;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        currentSize = new Size(width, height);
        tryFinish();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (ready) {
            SurfaceListener done = listener;
            if (done != null) {
                done.onSurfaceNotInUse();
            }
            request = null;
            targetSize = null;
        } else {
            cancelPending();
        }
        detached = false;
        ready = false;
        currentSize = null;
    }
}
