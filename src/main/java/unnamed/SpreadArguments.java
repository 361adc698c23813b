package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Gathers call arguments one by one or spread from an array, a collection or an iterator, in the
 * order they are added.
 */
public final class SpreadArguments {
    public final ArrayList<Object> items;

    public SpreadArguments(int expectedSize) {
        this.items = new ArrayList<>(expectedSize);
    }

    public final void append(Object element) {
        this.items.add(element);
    }

    /** Adds each element of container: an Object array, a Collection, an Iterable or an Iterator. */
    public final void appendAll(Object container) {
        if (container == null) {
            return;
        }
        if (container instanceof Object[]) {
            Object[] array = (Object[]) container;
            if (array.length > 0) {
                this.items.ensureCapacity(this.items.size() + array.length);
                for (Object element : array) {
                    this.items.add(element);
                }
            }
        } else if (container instanceof Collection) {
            this.items.addAll((Collection) container);
        } else if (container instanceof Iterable) {
            for (Object element : (Iterable) container) {
                this.items.add(element);
            }
        } else if (container instanceof Iterator) {
            Iterator iterator = (Iterator) container;
            while (iterator.hasNext()) {
                this.items.add(iterator.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + container.getClass());
        }
    }
}
