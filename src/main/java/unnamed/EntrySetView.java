/*
 * An entry-set view over a ValueMap. Its size is fixed at construction, while iteration and array
 * copying are delegated to k().
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends mjj {

    public final transient ValueMap map;

    public final transient Object[] array;

    /**
     * size() returns this stored count; it isn't recomputed from map.
     */
    public final transient int size;

    public EntrySetView(ValueMap map, Object[] array, int size) {
        this.map = map;
        this.array = array;
        this.size = size;
    }

    @Override
    public final cr0 D() {
        // D() and iterator() both return k().listIterator(0), starting at the first element.
        return this.k().listIterator(0);
    }

    @Override
    public final uhj J() {
        return new unj(this);
    }

    @Override
    public final boolean contains(Object o) {
        // An entry counts only when its value is non-null and equals map.get(key). An entry with a
        // null value is never reported as contained, and any object that isn't a Map.Entry returns
        // false.
        if(o instanceof Map.Entry) {
            Object key = ((Map.Entry)o).getKey();
            Object value = ((Map.Entry)o).getValue();
            if(value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final Iterator iterator() {
        return this.k().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int v(Object[] outArray) {
        return this.k().v(outArray);
    }
}
