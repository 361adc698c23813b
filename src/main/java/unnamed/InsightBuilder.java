package unnamed;

import java.util.ArrayList;

/** Collects "name=value" notes on a call (for example why it timed out); prints as a list. */
public final class InsightBuilder {
    private final ArrayList<String> notes;

    public InsightBuilder(int capacity) {
        this.notes = new ArrayList<>(capacity);
    }

    public final InsightBuilder appendKeyValue(String key, Object value) {
        notes.add(key + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        return notes.toString();
    }
}
