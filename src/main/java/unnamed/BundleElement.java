package unnamed;

import org.json.JSONObject;

/** One element read from a bundle: its kind ("metadata", "namedQuery", "documentMetadata", "document") and JSON. */
public class BundleElement {
    public final String kind;
    public final JSONObject json;

    public BundleElement(String kind, JSONObject json) {
        this.kind = kind;
        this.json = json;
    }
}
