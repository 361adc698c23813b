package unnamed;

import java.util.Collection;

/**
 * Sizing helpers for collections built from an Iterable.
 */
public final class zj1 {
    private zj1() {
    }

    /** The iterable's size when it is a Collection, otherwise the given default. */
    public static int c(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
