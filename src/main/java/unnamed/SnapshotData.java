package unnamed;

/** What a database location held when it was read: its key, value and priority. */
public final class SnapshotData {
    public final String key;
    public final Object value;
    public final Object priority;

    public SnapshotData(String key, Object value, Object priority) {
        this.key = key;
        this.value = value;
        this.priority = priority;
    }
}
