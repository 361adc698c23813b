package io.invertase.firebase.database;

import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.invertase.firebase.common.ReactNativeFirebaseModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for @react-native-firebase/database's reference module, whose Realtime Database SDK
 * no registry serves: writes go to an in-memory tree of locations, one per app and database URL.
 */
public class NativeRNFBTurboDatabaseReference extends ReactNativeFirebaseModule {
    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private final Map<String, Object> priorities = new ConcurrentHashMap<>();

    public NativeRNFBTurboDatabaseReference(ReactApplicationContext context) {
        super(context, "RNFBDatabaseReferenceModule");
    }

    /** Update: each child of the map is written below path, the other children stay. */
    public static Task<Void> i(NativeRNFBTurboDatabaseReference reference, String appName, String databaseUrl, String path, Map<?, ?> children) {
        for (Map.Entry<?, ?> child : children.entrySet()) {
            reference.write(location(appName, databaseUrl, path) + "/" + child.getKey(), child.getValue());
        }
        return Tasks.forResult(null);
    }

    /** Set: the value replaces whatever path and the locations below it held. */
    public static Task<Void> a(NativeRNFBTurboDatabaseReference reference, String appName, String databaseUrl, String path, Object value) {
        reference.write(location(appName, databaseUrl, path), value);
        return Tasks.forResult(null);
    }

    /** Set priority: path keeps its value and is ordered by the priority. */
    public static Task<Void> f(NativeRNFBTurboDatabaseReference reference, String appName, String databaseUrl, String path, Object priority) {
        String location = location(appName, databaseUrl, path);
        if (priority == null) {
            reference.priorities.remove(location);
        } else {
            reference.priorities.put(location, priority);
        }
        return Tasks.forResult(null);
    }

    private static String location(String appName, String databaseUrl, String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return appName + "|" + databaseUrl + "|/" + trimmed;
    }

    private void write(String location, Object value) {
        String below = location.endsWith("/") ? location : location + "/";
        values.keySet().removeIf(key -> key.equals(location) || key.startsWith(below));
        priorities.keySet().removeIf(key -> key.startsWith(below));
        if (value != null) {
            values.put(location, value);
        }
    }
}
