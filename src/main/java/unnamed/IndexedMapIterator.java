package unnamed;

import androidx.collection.IndexBasedArrayIterator;
import androidx.collection.SimpleArrayMap;

/**
 * Walks an array map by index; kind 1 yields its keys. remove() takes the current entry out of the
 * map.
 */
public final class IndexedMapIterator extends IndexBasedArrayIterator {
    public final SimpleArrayMap map;
    public final int kind;

    public IndexedMapIterator(SimpleArrayMap map, int kind) {
        super(map.size());
        this.map = map;
        this.kind = kind;
    }

    @Override
    protected final Object elementAt(int index) {
        switch (this.kind) {
            case 1:
                return this.map.keyAt(index);
            default:
                throw new IllegalStateException("No elements for kind " + this.kind);
        }
    }

    @Override
    protected final void removeAt(int index) {
        this.map.removeAt(index);
    }
}
