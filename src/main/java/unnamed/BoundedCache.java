package unnamed;

/**
 * A mutable slot shared by its owner's callbacks. {@link #kind} tells which owner role the slot
 * plays (14: the presentation request a rewarded landscape controller is waiting on).
 */
public final class BoundedCache {
    public final int kind;

    /** The value held now, or null when the slot is empty. */
    public Object current;

    public BoundedCache(int kind) {
        this.kind = kind;
    }
}
