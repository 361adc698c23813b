package unnamed;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.util.Map;

/**
 * One HTTP call to the storage service for the object at {@link #storageUris}, on behalf of an
 * app. Each kind of call gives its method, URL and query parameters.
 */
public abstract class StorageHttpRequest {
    public final StorageUriHolder storageUris;
    public final FirebaseApp app;

    public StorageHttpRequest(StorageUriHolder storageUris, FirebaseApp app) {
        this.storageUris = storageUris;
        this.app = app;
    }

    public abstract String getMethod();

    public abstract Map getQueryParameters();

    public abstract Uri buildUrl();
}
