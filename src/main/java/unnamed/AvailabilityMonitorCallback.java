/*
 * Camera availability callback that ignores which camera changed and runs the same function on
 * every event, so the listener must re-read camera state itself.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

import kotlin.jvm.functions.Function0;

/** Tells its listener each time a camera becomes available or unavailable. */
public final class AvailabilityMonitorCallback extends CameraManager.AvailabilityCallback {
    /**
     * Called with no arguments; its result is ignored.
     */
    public final Function0<?> onChange;

    public AvailabilityMonitorCallback(Function0<?> onChange) {
        this.onChange = onChange;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        onChange.invoke();
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        onChange.invoke();
    }
}
