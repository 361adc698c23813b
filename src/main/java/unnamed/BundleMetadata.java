package unnamed;

import org.json.JSONObject;

/** The first element of a bundle: its id, when it was made, and how many documents and bytes follow. */
public final class BundleMetadata extends BundleElement {
    public final String bundleId;
    public final long createTime;
    public final int totalDocuments;
    public final long totalBytes;

    public BundleMetadata(JSONObject json) {
        super("metadata", json);
        this.bundleId = json.optString("id");
        JSONObject created = json.optJSONObject("createTime");
        this.createTime = created != null ? created.optLong("seconds") * 1000L + created.optLong("nanos") / 1000000L : 0L;
        this.totalDocuments = json.optInt("totalDocuments");
        this.totalBytes = json.optLong("totalBytes");
    }
}
