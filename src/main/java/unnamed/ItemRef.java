package unnamed;

/** A read recorded while an item was being tracked: the scope that read and the value read. */
public final class ItemRef {
    public final TrackedScope scope;
    public final Object value;

    public ItemRef(TrackedScope scope, Object value) {
        this.scope = scope;
        this.value = value;
    }
}
