package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The shared empty set: read-only, equal to every other empty set. */
public final class k73 extends AbstractSet implements Serializable {
    public static final k73 a = new k73();

    private k73() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    private Object readResolve() {
        return a;
    }
}
