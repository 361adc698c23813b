package unnamed;

import java.util.Comparator;

/**
 * Orders values for one caller each; kind picks the order. Kind 21: a media track's keyed items,
 * in their own natural order (each item is Comparable), so equal item sets compare equal however
 * they were given.
 */
public final class KeyedComparator implements Comparator<Object> {
    public final int kind;

    public KeyedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final int compare(Object first, Object second) {
        if (this.kind == 21) {
            return ((Comparable<Object>) first).compareTo(second);
        }
        throw new IllegalStateException("Unknown order " + this.kind);
    }
}
