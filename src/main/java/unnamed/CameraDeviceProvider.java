package unnamed;

import androidx.camera.core.CameraInfo;

/**
 * Interface for camera devices that provide access to the underlying camera (CameraX's CameraInfo)
 */
public interface CameraDeviceProvider {
    /**
     * Returns the underlying camera used by the session resolver.
     */
    CameraInfo getDevice();
}
