package unnamed;

import sun.misc.Unsafe;

/** Compares and swaps a {@link FutureBase}'s waiter stack at its field offset. */
public final class WaitersCasUpdater {
    private WaitersCasUpdater() {
    }

    public static boolean cas(Unsafe unsafe, FutureBase future, long offset, WaiterNode expect, WaiterNode update) {
        return unsafe.compareAndSwapObject(future, offset, expect, update);
    }
}
