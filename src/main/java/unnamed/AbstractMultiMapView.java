package unnamed;

import java.util.AbstractSet;

/** A set view onto a part of a multimap. */
public abstract class AbstractMultiMapView extends AbstractSet {
    public final int kind;

    public AbstractMultiMapView(int kind) {
        this.kind = kind;
    }
}
