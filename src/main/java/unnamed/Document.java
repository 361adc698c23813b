package unnamed;

import java.util.Map;

/**
 * A document as the backend returned it: found with its fields and version, known not to exist,
 * or of unknown state.
 */
public final class Document {
    public static final int FOUND = 1;
    public static final int NO_DOCUMENT = 2;
    public static final int UNKNOWN = 3;

    public final DocumentKey key;
    public final int state;
    public final SnapshotVersion version;
    public final Map<String, Object> data;

    public Document(DocumentKey key, int state, SnapshotVersion version, Map<String, Object> data) {
        this.key = key;
        this.state = state;
        this.version = version;
        this.data = data;
    }

    public boolean isFound() {
        return this.state == FOUND;
    }

    public boolean isNoDocument() {
        return this.state == NO_DOCUMENT;
    }

    @Override
    public String toString() {
        return "Document{key=" + key + ", state=" + state + ", version=" + version + ", data=" + data + "}";
    }
}
