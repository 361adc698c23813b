/*
 * Builds one page of a storage listing from a JSON response: child nodes for folder prefixes and
 * for items, plus an optional token for the next page.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ListPage {
    public static ListPage fromJson(StorageNode node, JSONObject json) throws JSONException {
        ArrayList prefixes = new ArrayList();
        ArrayList items = new ArrayList();
        if (json.has("prefixes")) {
            JSONArray array = json.getJSONArray("prefixes");
            for (int i = 0; i < array.length(); i++) {
                String string = array.getString(i);
                // Prefixes ending in "/" go through StringBuilders.truncate before becoming child
                // nodes, while items use only each object's "name" string.
                if (string.endsWith("/")) {
                    string = StringBuilders.truncate(1, 0, string);
                }
                prefixes.add(node.child(string));
            }
        }
        if (json.has("items")) {
            JSONArray array2 = json.getJSONArray("items");
            for (int i2 = 0; i2 < array2.length(); i2++) {
                items.add(node.child(array2.getJSONObject(i2).getString("name")));
            }
        }
        // A missing "prefixes" or "items" key gives an empty list and a missing nextPageToken
        // gives null; a present key of the wrong JSON type throws JSONException.
        return new ListPage(prefixes, items, json.optString("nextPageToken", null));
    }

    public final ArrayList prefixes;

    public final ArrayList items;

    public final String nextPageToken;

    public ListPage(ArrayList prefixes, ArrayList items, String str) {
        this.prefixes = prefixes;
        this.items = items;
        this.nextPageToken = str;
    }
}
