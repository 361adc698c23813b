package unnamed;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Work waiting on a billing client's setup: each waiter is told whether that client became ready.
 * Not synchronized itself; the owning BillingStateHolder guards it with its lock.
 */
public final class PendingCallbacks {
    private final Map<BillingClient, List<Function1<Boolean, ?>>> waiters = new IdentityHashMap<>();

    /** Adds a waiter for client's setup outcome. */
    public final void add(BillingClient client, Function1<Boolean, ?> waiter) {
        List<Function1<Boolean, ?>> list = waiters.get(client);
        if (list == null) {
            list = new ArrayList<>();
            waiters.put(client, list);
        }
        list.add(waiter);
    }

    /**
     * Removes the waiters of client and returns them bound by binder to their outcome, to be run
     * once the caller has let go of the lock.
     */
    public final ArrayList<PendingCallback> takeFor(BillingClient client, Function1<Function1<Boolean, ?>, PendingCallback> binder) {
        List<Function1<Boolean, ?>> list = waiters.remove(client);
        ArrayList<PendingCallback> callbacks = new ArrayList<>(list == null ? 0 : list.size());
        if (list != null) {
            for (Function1<Boolean, ?> waiter : list) {
                callbacks.add(binder.invoke(waiter));
            }
        }
        return callbacks;
    }

    /** Drops the waiters of every client except keep (all of them when keep is null). */
    public final void dropExcept(BillingClient keep) {
        Iterator<BillingClient> it = waiters.keySet().iterator();
        while (it.hasNext()) {
            if (it.next() != keep) {
                it.remove();
            }
        }
    }
}
