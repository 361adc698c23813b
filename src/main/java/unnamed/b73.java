/*
 * A single empty, read-only list: size is always zero, so get throws for every index.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty list: read-only, equal to every other empty list. */
public final class b73 extends AbstractList implements RandomAccess, Serializable {
    public static final b73 a = new b73();

    private b73() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    /**
     * Deserialization hands back the shared instance, so a stays the only one.
     */
    private Object readResolve() {
        return a;
    }
}
