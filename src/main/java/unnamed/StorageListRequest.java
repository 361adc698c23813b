package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public final class StorageListRequest extends StorageHttpRequest {
    public final Integer maxResults;
    public final String pageToken;

    public StorageListRequest(StorageUriHolder storageUris, FirebaseApp firebaseApp, Integer maxResults, String pageToken) {
        super(storageUris, firebaseApp);
        this.maxResults = maxResults;
        this.pageToken = pageToken;
    }

    @Override
    public final String getMethod() {
        return "GET";
    }

    @Override
    public final Map getQueryParameters() {
        HashMap params = new HashMap();
        String path = ((Uri) this.storageUris.gsUri).getPath();
        if (path == null) {
            path = "";
        } else if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (!path.isEmpty()) {
            params.put("prefix", path.concat("/"));
        }
        params.put("delimiter", "/");
        Integer count = this.maxResults;
        if (count != null) {
            params.put("maxResults", Integer.toString(count.intValue()));
        }
        String token = this.pageToken;
        // A null or empty page token is left out of the query.
        if (!TextUtils.isEmpty(token)) {
            params.put("pageToken", token);
        }
        return params;
    }

    @Override
    public final Uri buildUrl() {
        StorageUriHolder storageUris = this.storageUris;
        return Uri.parse(((Uri) storageUris.httpBaseUri) + "/b/" + ((Uri) storageUris.gsUri).getAuthority() + "/o");
    }
}
