package unnamed;

import android.hardware.camera2.CaptureResult;

/** One frame's capture result, as a check on its metadata values sees it. */
public final class CaptureSnapshot {
    public final CaptureResult captureResult;

    public CaptureSnapshot(CaptureResult captureResult) {
        this.captureResult = captureResult;
    }
}
