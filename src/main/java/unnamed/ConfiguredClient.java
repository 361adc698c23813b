package unnamed;

/** A Play services client with the source of its settings and the configuration it came from. */
public final class ConfiguredClient {
    /** Whether configured clients may connect; off until the app turns it on. */
    public static volatile boolean enabledFlag;

    public final PlatformClient client;
    public final SettingsSource settingsSource;
    public final ClientConfig configuration;

    public ConfiguredClient(PlatformClient client, SettingsSource settingsSource, ClientConfig configuration) {
        this.client = client;
        this.settingsSource = settingsSource;
        this.configuration = configuration;
    }
}
