package unnamed;

/** Told about camera events, such as a camera becoming available. */
public interface CameraEventCallback {
    void onCameraEvent(CameraEvent event);
}
