package unnamed;

import sun.misc.Unsafe;

/** Compares and swaps a {@link FutureBase}'s value at its field offset. */
public final class ValueCasUpdater {
    private ValueCasUpdater() {
    }

    public static boolean cas(Unsafe unsafe, FutureBase future, long offset, Object expect, Object update) {
        return unsafe.compareAndSwapObject(future, offset, expect, update);
    }
}
