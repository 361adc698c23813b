package unnamed;

/**
 * Text forms of the wrapped values that camera events carry.
 */
public final class ValueFormatter {
    private ValueFormatter() {
    }

    /** A camera identifier as it shows in event text: "CameraId-" followed by the id, e.g. "CameraId-0". */
    public static String format(String cameraId) {
        return "CameraId-" + cameraId;
    }
}
