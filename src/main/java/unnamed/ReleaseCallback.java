package unnamed;

/** Told once about an entry (its key and value) when the entry is released. */
public interface ReleaseCallback {
    void run(Object key, Object value);
}
