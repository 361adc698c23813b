package unnamed;

import android.view.SurfaceView;

/** A surface view that answers camera surface requests through its callback. */
public final class SurfaceViewHost {
    public final SurfaceView surfaceView;
    public final SurfaceRequestCallback callback;

    public SurfaceViewHost(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.callback = new SurfaceRequestCallback(this);
        surfaceView.getHolder().addCallback(callback);
    }
}
