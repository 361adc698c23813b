package unnamed;

/** One setting: the registry that holds it and its key. */
public final class SettingsHost {
    public final SettingsRegistry controller;
    public final String key;

    public SettingsHost(SettingsRegistry controller, String key) {
        this.controller = controller;
        this.key = key;
    }
}
