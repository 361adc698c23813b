package unnamed;

/** The value holders of the keys shown now, each registered under its key. */
public final class SaveableRegistry extends KeyRegistry {
    /** The holder registered under key, or null when the key is not shown. */
    public Object find(Object key) {
        return get(key);
    }
}
