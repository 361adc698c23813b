package io.invertase.firebase.database;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import io.invertase.firebase.common.ReactNativeFirebaseEvent;
import io.invertase.firebase.common.ReactNativeFirebaseEventEmitter;
import io.invertase.firebase.common.ReactNativeFirebaseModule;

import java.util.Map;

import unnamed.QueryError;
import unnamed.SnapshotData;

/**
 * Stand-in for @react-native-firebase/database's query module, whose Realtime Database SDK no
 * registry serves: it passes what a query listener reports on to JS as database sync events.
 */
public class NativeRNFBTurboDatabaseQuery extends ReactNativeFirebaseModule {
    static final String SYNC_EVENT = "database_sync_event";

    public final String appName;

    public NativeRNFBTurboDatabaseQuery(ReactApplicationContext context, String appName) {
        super(context, "RNFBDatabaseQueryModule");
        this.appName = appName;
    }

    /** A "value" listener read the location at path: JS gets the snapshot. */
    public static void e(NativeRNFBTurboDatabaseQuery query, String path, ReadableMap params, SnapshotData snapshot) {
        WritableMap data = Arguments.createMap();
        data.putString("key", snapshot.key);
        data.putBoolean("exists", snapshot.value != null);
        putValue(data, "value", snapshot.value);
        putValue(data, "priority", snapshot.priority);
        WritableMap body = event(path, "value", params);
        body.putMap("data", data);
        query.send(body);
    }

    /** A listener of eventType at path was cancelled: JS gets the error. */
    public static void d(NativeRNFBTurboDatabaseQuery query, String path, String eventType, ReadableMap params, QueryError error, String previousChildName) {
        WritableMap failure = Arguments.createMap();
        failure.putInt("code", error.code);
        failure.putString("message", error.message);
        failure.putString("details", error.details);
        WritableMap body = event(path, eventType, params);
        body.putMap("error", failure);
        if (previousChildName != null) {
            body.putString("previousChildName", previousChildName);
        }
        query.send(body);
    }

    private static WritableMap event(String path, String eventType, ReadableMap params) {
        WritableMap body = Arguments.createMap();
        body.putString("path", path);
        body.putString("eventType", eventType);
        WritableMap registration = Arguments.createMap();
        if (params != null) {
            registration.merge(params);
        }
        body.putMap("registration", registration);
        return body;
    }

    /** Database values are null, booleans, numbers, strings, or maps of those by child key. */
    private static void putValue(WritableMap target, String name, Object value) {
        if (value == null) {
            target.putNull(name);
        } else if (value instanceof Boolean) {
            target.putBoolean(name, (Boolean) value);
        } else if (value instanceof Number) {
            target.putDouble(name, ((Number) value).doubleValue());
        } else if (value instanceof Map) {
            WritableMap children = Arguments.createMap();
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                putValue(children, String.valueOf(child.getKey()), child.getValue());
            }
            target.putMap(name, children);
        } else {
            // Any other value, including a List, reaches JS as its toString text.
            target.putString(name, value.toString());
        }
    }

    private void send(WritableMap body) {
        ReactNativeFirebaseEventEmitter.getSharedInstance().sendEvent(new ReactNativeFirebaseEvent(SYNC_EVENT, body, appName));
    }
}
