package unnamed;

/**
 * The configuration of one camera capture session: its options and the operating mode it asks
 * for (null when it names none).
 */
public final class CaptureSessionConfig {
    public final CaptureOptions options;
    public final Integer operatingMode;

    public CaptureSessionConfig(CaptureOptions options, Integer operatingMode) {
        this.options = options;
        this.operatingMode = operatingMode;
    }
}
