package unnamed;

/** Relays camera events to the capture session it points at. */
public final class CameraEventRelay {
    public final CameraSessionRef a;

    public CameraEventRelay(CameraSessionRef a) {
        this.a = a;
    }
}
