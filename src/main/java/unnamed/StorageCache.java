package unnamed;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cached results by key, kept in shared preferences as one JSON object. Callers change
 * {@link #entries} and then trim and save while holding this cache's lock.
 */
public final class StorageCache {
    public final LinkedHashMap<String, CacheEntry> entries = new LinkedHashMap<>();
    public final SharedPreferences preferences;
    public final String preferenceKey;
    public final int maxEntries;

    public StorageCache(SharedPreferences preferences, String preferenceKey, int maxEntries) {
        this.preferences = preferences;
        this.preferenceKey = preferenceKey;
        this.maxEntries = maxEntries;
    }

    /**
     * Drops the oldest entries, by timestamp, until at most maxEntries remain. With a limit of 2
     * and entries stored at 10, 30 and 20, the one stored at 10 goes.
     */
    public final synchronized void trim() {
        while (this.entries.size() > this.maxEntries) {
            String oldestKey = null;
            long oldest = Long.MAX_VALUE;
            for (Map.Entry<String, CacheEntry> item : this.entries.entrySet()) {
                long timestamp = item.getValue().timestamp;
                if (oldestKey == null || timestamp < oldest) {
                    oldestKey = item.getKey();
                    oldest = timestamp;
                }
            }
            this.entries.remove(oldestKey);
        }
    }

    /**
     * Writes every entry under preferenceKey as {"key": {"timestamp": ..., "payload": ...,
     * "marks": [...]}, ...}, then tells the listener whether the write was committed.
     */
    public final synchronized void save(ResultListener listener) {
        JSONObject root = new JSONObject();
        boolean written;
        try {
            for (Map.Entry<String, CacheEntry> item : this.entries.entrySet()) {
                CacheEntry entry = item.getValue();
                JSONObject json = new JSONObject();
                json.put("timestamp", entry.timestamp.longValue());
                json.put("payload", entry.payload);
                JSONArray marks = new JSONArray();
                for (Iterator it = entry.marks.iterator(); it.hasNext(); ) {
                    marks.put(String.valueOf(it.next()));
                }
                json.put("marks", marks);
                root.put(item.getKey(), json);
            }
            written = this.preferences.edit().putString(this.preferenceKey, root.toString()).commit();
        } catch (JSONException e) {
            written = false;
        }
        if (listener != null) {
            listener.onSaved(written);
        }
    }
}
