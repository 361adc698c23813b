package unnamed;

/**
 * The settings message a config message holds. None of its fields are read here, so its schema
 * declares none: its encoded layout is the flags and the field count, both 0.
 */
public final class Settings extends ayc {
    private static final Settings DEFAULT_INSTANCE = new Settings();

    static {
        ayc.d(Settings.class, DEFAULT_INSTANCE);
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime's requests: initialization state, message info, new instance, builder, default instance.
    @Override
    public final Object i(int method, ayc data) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new azc(DEFAULT_INSTANCE, "\u0000\u0000", new Object[0]);
            case 3:
                return new Settings();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
