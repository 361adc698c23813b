package unnamed;

/**
 * Holds the settings shared by the ads SDK's components once the SDK has made them; null until
 * then.
 */
public final class SharedSettingsHolder {
    public static volatile SharedSettings DEFAULT;

    private SharedSettingsHolder() {
    }
}
