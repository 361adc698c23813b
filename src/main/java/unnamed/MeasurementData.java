package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The records of a measurement service: per app id and key, a list of bundles. */
public final class MeasurementData {
    private final HashMap<String, List<Bundle>> records = new HashMap<>();

    /** Adds a record under the app id and key. */
    public synchronized void add(String appId, String key, Bundle record) {
        this.records.computeIfAbsent(appId + "/" + key, unused -> new ArrayList<>()).add(new Bundle(record));
    }

    /** Copies of all records under the app id and key, oldest first. */
    public synchronized ArrayList<Bundle> readEntries(String appId, String key) {
        ArrayList<Bundle> copies = new ArrayList<>();
        List<Bundle> stored = this.records.get(appId + "/" + key);
        if (stored != null) {
            for (Bundle record : stored) {
                copies.add(new Bundle(record));
            }
        }
        return copies;
    }

    /** A copy of the latest record under the app id and key, or an empty bundle when none exists. */
    public synchronized Bundle readState(String appId, String key) {
        List<Bundle> stored = this.records.get(appId + "/" + key);
        return stored == null || stored.isEmpty() ? new Bundle() : new Bundle(stored.get(stored.size() - 1));
    }
}
