package unnamed;

/**
 * Interface for camera devices that provide access to the underlying CameraDevice
 */
public interface CameraDeviceProvider {
    /**
     * Returns the underlying CameraDevice used by the session resolver.
     */
    CameraDevice getDevice();
}
