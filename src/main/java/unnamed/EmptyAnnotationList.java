/*
 * One shared annotation list that is always empty: isEmpty answers true, iteration yields nothing
 * and toString prints EMPTY.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** No annotations. */
public final class EmptyAnnotationList implements AnnotationList {
    public static final EmptyAnnotationList INSTANCE = new EmptyAnnotationList();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private EmptyAnnotationList() {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public String toString() {
        return "EMPTY";
    }
}
