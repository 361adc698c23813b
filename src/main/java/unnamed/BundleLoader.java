/*
 * Collects one bundle's elements as they are read: each named query becomes a QueryBundle and goes
 * into the stage's named-query map at once, while documents are kept by name until applyChanges
 * checks their count against the metadata and returns them. Bytes of every element add up for the
 * progress that each document reports.
 */
package unnamed;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gathers the elements of one bundle: named queries go to the stage at once, documents are held
 * until {@link #applyChanges()}.
 */
public final class BundleLoader {
    public final Stage stage;
    public final BundleMetadata metadata;
    private final Map<String, Object> documents = new LinkedHashMap<>();
    private long bytesLoaded;

    public BundleLoader(Stage stage, BundleMetadata metadata) {
        this.stage = stage;
        this.metadata = metadata;
    }

    /** Takes one element; answers new progress when it was a document, else null. */
    public BundleProgress addElement(BundleElement element, long bytes) {
        // Counted for every element kind, including named queries and unknown kinds, so
        // bytesLoaded covers everything read.
        bytesLoaded += bytes;
        switch (element.kind) {
            case "namedQuery": {
                JSONObject bundled = element.json.optJSONObject("bundledQuery");
                JSONObject target = bundled != null ? bundled.optJSONObject("structuredQuery") : null;
                // Missing fields fall back: no bundledQuery gives an empty parent, no
                // structuredQuery a null collection group and a limit of -1; both lists start
                // empty.
                QueryData data = new QueryData(bundled != null ? bundled.optString("parent") : "",
                        target != null ? target.optString("collectionGroup", null) : null,
                        new java.util.ArrayList<>(), new java.util.ArrayList<>(),
                        target != null ? target.optLong("limit", -1L) : -1L, null, null);
                QueryBundle query = new QueryBundle(data, bundled != null ? bundled.optString("limitType", QueryBundle.LIMIT_TO_FIRST) : QueryBundle.LIMIT_TO_FIRST);
                String name = element.json.optString("name");
                // Written under the map's own lock; a later query with the same name replaces the
                // earlier one.
                synchronized (stage.namedQueries) {
                    stage.namedQueries.put(name, new NamedQueryEntry(name, query, metadata.createTime));
                }
                return null;
            }
            case "document":
                // A repeated name replaces the earlier document without raising the count, so
                // documentsLoaded can stay below totalDocuments.
                documents.put(element.json.optString("name"), element.json);
                return new BundleProgress(documents.size(), metadata.totalDocuments, bytesLoaded, metadata.totalBytes, null, 2);
            default:
                return null;
        }
    }

    /** The documents read, by name, once the whole bundle is in. */
    public Map<String, Object> applyChanges() {
        if (documents.size() != metadata.totalDocuments) {
            throw new IllegalStateException("Expected " + metadata.totalDocuments + " documents, but loaded " + documents.size());
        }
        // A copy, so documents added to this loader afterwards do not change the caller's map.
        return new LinkedHashMap<>(documents);
    }
}
