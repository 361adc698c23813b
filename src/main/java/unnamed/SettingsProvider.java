package unnamed;

/** Provides the settings of an ads session. */
public final class SettingsProvider {
    public final AdSettings settings;

    public SettingsProvider(AdSettings settings) {
        this.settings = settings;
    }
}
