package unnamed;

/** A key and its value, written as the fields "key" and "value" by {@link KeyValueEncoder}. */
public final class KeyValueEntryImpl extends KeyValueEntry {
    public final String key;
    public final String value;

    public KeyValueEntryImpl(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
