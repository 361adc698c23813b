package unnamed;

/** Defaults of gesture configs. */
public final class GestureDefaults {
    private GestureDefaults() {
    }

    /**
     * The default config, made on first use: enabled, not cancelled when the touch leaves the view,
     * no hit slop and no test id.
     */
    public static final ConfigKey DEFAULT_KEY = new ConfigKey(() -> new GestureConfig(true, false, null, null));
}
