package unnamed;

/** One write waiting to be applied: the document key and the value written there. */
public final class PendingWrite {
    public final String key;
    public final Object value;

    public PendingWrite(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
