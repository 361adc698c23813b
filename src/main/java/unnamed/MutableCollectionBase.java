package unnamed;

import java.util.AbstractSet;

/**
 * Base of a map's live views. Kind 0 is a set view: its size comes from getSize, and equality,
 * hashing and bulk removal follow java.util.AbstractSet.
 */
public abstract class MutableCollectionBase extends AbstractSet {
    public final int viewKind;

    public MutableCollectionBase(int viewKind) {
        if (viewKind != 0) {
            throw new IllegalArgumentException("No collection view for kind " + viewKind);
        }
        this.viewKind = viewKind;
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
