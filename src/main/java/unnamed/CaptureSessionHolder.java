package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/**
 * The capture callback that a camera session's capture events are handed to. Its events are posted
 * to run later (DispatchRunnable5 kind 0 tells it that a capture sequence completed).
 */
public final class CaptureSessionHolder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureSessionHolder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
