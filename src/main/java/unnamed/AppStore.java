package unnamed;

import java.util.HashMap;

/** The engine's records of the apps it measures, by app id. */
public final class AppStore {
    private final HashMap<String, AppRecord> apps = new HashMap<>();

    public synchronized AppRecord findApp(String appId) {
        return this.apps.get(appId);
    }

    /** The app's record, made when missing, with its info replaced. */
    public synchronized AppRecord putApp(AppInfo info) {
        AppRecord record = this.apps.get(info.appId);
        if (record == null) {
            record = new AppRecord(info);
            this.apps.put(info.appId, record);
        } else {
            record.info = info;
        }
        return record;
    }
}
