package unnamed;

/** The state of a camera's session configuration: ready once a configuration is known. */
public final class ConfigState {
    public final CaptureSessionConfig config;

    public ConfigState(CaptureSessionConfig config) {
        this.config = config;
    }

    public final boolean isReady() {
        return config != null;
    }
}
