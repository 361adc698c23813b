package unnamed;

/**
 * A camera that holds its components itself and answers lookups by type directly.
 */
public interface ComponentHolder extends CameraDevice {
    /** The held component of the given type, or null when there is none. */
    Object get(Class type);
}
