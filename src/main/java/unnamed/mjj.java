package unnamed;

import java.util.AbstractSet;

/**
 * An immutable set that also has a list view: k() makes it once through J() and keeps it. D() is
 * a read-only iterator; v copies the elements into an array and answers how many it copied.
 */
public abstract class mjj extends AbstractSet<Object> {
    private transient uhj asList;

    public abstract cr0 D();

    public abstract uhj J();

    public abstract int v(Object[] outArray);

    public final uhj k() {
        uhj list = asList;
        if (list == null) {
            list = J();
            asList = list;
        }
        return list;
    }
}
