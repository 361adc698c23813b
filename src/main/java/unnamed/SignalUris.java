package unnamed;

import android.net.Uri;

import org.json.JSONObject;

import java.util.Iterator;

/** Appends a signals object to a tracking URL, one query parameter per signal. */
public final class SignalUris {
    private SignalUris() {
    }

    public static Uri withSignals(Uri uri, Object signals) {
        if (!(signals instanceof JSONObject)) {
            return uri;
        }
        JSONObject json = (JSONObject) signals;
        Uri.Builder builder = uri.buildUpon();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            builder.appendQueryParameter(key, json.optString(key));
        }
        return builder.build();
    }
}
