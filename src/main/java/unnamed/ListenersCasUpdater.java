package unnamed;

import sun.misc.Unsafe;

/** Compares and swaps a {@link FutureBase}'s listener stack at its field offset. */
public final class ListenersCasUpdater {
    private ListenersCasUpdater() {
    }

    public static boolean cas(Unsafe unsafe, FutureBase future, long offset, ListenerNode expect, ListenerNode update) {
        return unsafe.compareAndSwapObject(future, offset, expect, update);
    }
}
