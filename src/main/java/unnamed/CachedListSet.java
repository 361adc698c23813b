package unnamed;

import java.util.AbstractSet;

/** An immutable set that builds a list view of its elements once and keeps it. */
public abstract class CachedListSet extends AbstractSet {
    public final int kind;
    public transient ListView cachedList;

    public CachedListSet(int kind) {
        this.kind = kind;
    }

    /** Copies the elements into target from index 0 and returns how many were copied. */
    public abstract int copyInto(Object[] target);
}
