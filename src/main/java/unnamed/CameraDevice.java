package unnamed;

/**
 * A camera as component lookups and capture checks see it.
 */
public interface CameraDevice {
}
