/*
 * Supplies the atomic field operations for future objects through sun.misc.Unsafe. The static
 * block obtains Unsafe, directly or through a privileged action. It then records the memory
 * offsets of FutureBase's value, listener and waiter fields and of WaiterNode's thread and next
 * fields. UNSAFE is assigned only after every offset lookup succeeds, so a null UNSAFE means setup
 * failed. The CAS methods pass these offsets to the per-field updater classes, the exchange
 * methods loop on them to detach a whole list, and the lazySet methods write waiter node fields
 * directly.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class AtomicFutureHelper extends AbstractFutureState {
    public static Unsafe UNSAFE;
    public static long LISTENERS_OFFSET;
    public static long WAITERS_OFFSET;
    public static long VALUE_OFFSET;
    public static long WAITER_THREAD_OFFSET;
    public static long WAITER_NEXT_OFFSET;

    static {
        Unsafe unsafe = null;

        init:
        {
            try {
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException ignored) {
                // Fall back to a privileged action when direct access is refused
                try {
                    unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeProvider());
                } catch (PrivilegedActionException ex) {
                    Throwable cause = ex.getCause();
                    IntrinsicsLogger.log("Could not initialize intrinsics", cause);
                    // Leaves UNSAFE null and every offset zero when Unsafe cannot be obtained.
                    break init;
                }
            }

            // Fields are looked up by their declared names
            try {
                WAITERS_OFFSET = unsafe.objectFieldOffset(FutureBase.class.getDeclaredField("c"));
                LISTENERS_OFFSET = unsafe.objectFieldOffset(FutureBase.class.getDeclaredField("b"));
                VALUE_OFFSET = unsafe.objectFieldOffset(FutureBase.class.getDeclaredField("a"));
                WAITER_THREAD_OFFSET = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
                WAITER_NEXT_OFFSET = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
                UNSAFE = unsafe;
            } catch (NoSuchFieldException ex) {
                // A missing field is reported and UNSAFE stays null, though offsets looked up
                // before the failure keep their values.
                Diagnostics.report(ex);
            }
        }
    }

    @Override
    public final boolean casListeners(
            FutureBase future, ListenerNode expect, ListenerNode update) {
        return ListenersCasUpdater.cas(UNSAFE, future, LISTENERS_OFFSET, expect, update);
    }

    @Override
    public final boolean casValue(FutureBase future, Object expect, Object update) {
        return ValueCasUpdater.cas(UNSAFE, future, VALUE_OFFSET, expect, update);
    }

    /** {@inheritDoc} */
    @Override
    public final boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update) {
        return WaitersCasUpdater.cas(UNSAFE, future, WAITERS_OFFSET, expect, update);
    }

    @Override
    public final ListenerNode exchangeListeners(FutureBase future) {
        ListenerNode node;

        // Re-reads the head and retries until the CAS swaps it for NONE, then returns the detached
        // head. A head that is already NONE is returned without a CAS.
        do {
            node = future.b;
        } while (ListenerNode.NONE != node
                && !casListeners(future, node, ListenerNode.NONE));

        return node;
    }

    @Override
    public final WaiterNode exchangeWaiters(FutureBase future) {
        WaiterNode node;

        // Same detach loop, applied to the waiter list in field c.
        do {
            node = future.c;
        } while (WaiterNode.NONE != node
                && !casWaiters(future, node, WaiterNode.NONE));

        return node;
    }

    @Override
    public final void lazySetNext(WaiterNode node, WaiterNode next) {
        // putObject is a plain store with no volatile ordering.
        UNSAFE.putObject(node, WAITER_NEXT_OFFSET, next);
    }

    @Override
    public final void lazySetThread(WaiterNode node, Thread thread) {
        UNSAFE.putObject(node, WAITER_THREAD_OFFSET, thread);
    }

}
