package unnamed;

import android.hardware.camera2.CameraManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Keeps the ids of the cameras the system reports as available. */
public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final Set<String> availableIds = new CopyOnWriteArraySet<>();

    @Override
    public void onCameraAvailable(String cameraId) {
        availableIds.add(cameraId);
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        availableIds.remove(cameraId);
    }
}
