package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * An immutable list whose elements sit in the backing array P(), from index N() up to L(); K
 * copies them into an array from index 0 and returns how many it copied.
 */
public abstract class sfd extends AbstractList implements RandomAccess {
    public final int kind;

    public sfd(int kind) {
        this.kind = kind;
    }

    public abstract int K(Object[] dest);

    public abstract int L();

    public abstract int N();

    public abstract Object[] P();
}
