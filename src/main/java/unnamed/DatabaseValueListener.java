/*
 * Relays the one-time outcome of a database value query back to the query module, together with
 * the path, the params and an event name.
 */
package unnamed;

import com.facebook.react.bridge.ReadableMap;

import io.invertase.firebase.database.NativeRNFBTurboDatabaseQuery;

public final class DatabaseValueListener implements ResultCallback4 {

    public final NativeRNFBTurboDatabaseQuery query;

    public final String path;

    public final ReadableMap params;

    public final ListenerRegistry eventEmitter;

    public final String eventName;

    public DatabaseValueListener(NativeRNFBTurboDatabaseQuery nativeRNFBTurboDatabaseQuery, String str, ReadableMap readableMap, ListenerRegistry registry, String str2) {
        this.query = nativeRNFBTurboDatabaseQuery;
        this.path = str;
        this.params = readableMap;
        this.eventEmitter = registry;
        this.eventName = str2;
    }

    @Override
    public final void onSuccess(SnapshotData snapshot) {
        // The event name is removed from the registry before the snapshot is passed on; the
        // failure path leaves the registry untouched.
        this.eventEmitter.remove(this.eventName);
        NativeRNFBTurboDatabaseQuery.e(this.query, this.path, this.params, snapshot);
    }

    @Override
    public final void onFailure(QueryError error) {
        // Failures are reported with the fixed event type "value" and null as the last argument.
        NativeRNFBTurboDatabaseQuery.d(this.query, this.path, "value", this.params, error, null);
    }
}
