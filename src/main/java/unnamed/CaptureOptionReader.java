package unnamed;

/** Typed reads of a capture session's options. */
public final class CaptureOptionReader {
    /** The session's operating mode: 0 normal, 1 high speed, any other value a custom mode. */
    public static final String OPERATING_MODE_KEY = "camera2.captureRequest.operatingMode";

    public final OptionBundle bundle;

    public CaptureOptionReader(OptionBundle bundle) {
        this.bundle = bundle;
    }
}
