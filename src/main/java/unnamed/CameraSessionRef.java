package unnamed;

/** Points at the capture session in use. */
public final class CameraSessionRef {
    public final CameraSession session;

    public CameraSessionRef(CameraSession session) {
        this.session = session;
    }
}
