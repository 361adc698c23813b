package unnamed;

/** A capture session and the device it runs on. */
public final class CameraSession {
    public final Object device;

    public CameraSession(Object device) {
        this.device = device;
    }
}
