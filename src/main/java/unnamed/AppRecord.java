package unnamed;

/** What the store keeps for an app: its info and, once received, its settings. */
public final class AppRecord {
    public AppInfo info;
    private AppSettings settings;

    public AppRecord(AppInfo info) {
        this.info = info;
    }

    public boolean hasSettings() {
        return this.settings != null;
    }

    public AppSettings settings() {
        return this.settings;
    }

    public void setSettings(AppSettings settings) {
        this.settings = settings;
    }
}
