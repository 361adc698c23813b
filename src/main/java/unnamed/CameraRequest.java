package unnamed;

/** A camera whose recording sizes are asked for: its id and what it reports about itself. */
public final class CameraRequest {
    public final String cameraId;
    public final CameraInfo info;

    public CameraRequest(String cameraId, CameraInfo info) {
        this.cameraId = cameraId;
        this.info = info;
    }
}
