package unnamed;

import com.android.billingclient.api.BillingClient;

import dev.hyo.openiap.OpenIapLog;
import dev.hyo.openiap.Purchase;
import dev.hyo.openiap.listener.OpenIapConnectionStateListener;
import dev.hyo.openiap.listener.OpenIapDeveloperProvidedBillingListener;
import dev.hyo.openiap.listener.OpenIapPurchaseUpdateListener;
import dev.hyo.openiap.listener.OpenIapUserChoiceBillingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function1;

/**
 * The billing module's shared state: the listeners that hear about alternative billing flows.
 * The sets may be iterated while listeners are added or removed.
 */
public final class BillingStateHolder {
    /** The client in use, or null before setup. */
    public volatile BillingClient client;

    /** How long (ms) a dropped connection waits before it connects again. */
    public volatile long retryDelay;

    public final Set<OpenIapUserChoiceBillingListener> userChoiceListeners = new CopyOnWriteArraySet<>();

    public final Set<OpenIapDeveloperProvidedBillingListener> developerBillingListeners = new CopyOnWriteArraySet<>();

    /** Listeners told of each purchase update (TaskRunner case 8). */
    public final Set<OpenIapPurchaseUpdateListener> purchaseListeners = new CopyOnWriteArraySet<>();

    /** The connection keeper in use, or null before the first connection. */
    public volatile BillingConnection activeConnection;

    /** The purchases last reported by each source. */
    private final Map<PurchaseSource, List<Purchase>> latestPurchases = new EnumMap<>(PurchaseSource.class);

    /** Records purchases as the latest batch from source, before any listener hears of them. */
    public final void handlePurchases(List<Purchase> purchases, PurchaseSource source) {
        synchronized (latestPurchases) {
            latestPurchases.put(source, Collections.unmodifiableList(new ArrayList<>(purchases)));
        }
    }

    /** Guards client, activeToken, generation, pendingCallbacks and the purchases in flight. */
    public final Object lock = new Object();

    /** The token of the setup attempt still in progress, or null once it has finished. */
    public volatile ConnectionToken activeToken;

    /** Bumped when the current setup is dropped, so work started before can tell it is stale. */
    public long generation;

    /** Work waiting on a client's setup outcome. */
    public final PendingCallbacks pendingCallbacks = new PendingCallbacks();

    /** Listeners told when the current client's service connection is lost. */
    public final Set<OpenIapConnectionStateListener> connectionListeners = new CopyOnWriteArraySet<>();

    /** Purchase flows waiting for their result, by the client that launched them: each is told of a failure. */
    private final Map<BillingClient, List<Function1<Throwable, ?>>> purchasesInFlight = new IdentityHashMap<>();

    /**
     * Drops the setup waiters of every client but keep (all when keep is null): they belong to an
     * older setup. Called under lock; the dropped waiters are not run.
     */
    public final void clearPending(Object keep) {
        synchronized (lock) {
            pendingCallbacks.dropExcept(keep instanceof BillingClient ? (BillingClient) keep : null);
        }
    }

    /** Records a purchase flow launched on client; onFailure hears if the flow is failed. */
    public final void trackPurchase(BillingClient client, Function1<Throwable, ?> onFailure) {
        synchronized (lock) {
            List<Function1<Throwable, ?>> list = purchasesInFlight.get(client);
            if (list == null) {
                list = new ArrayList<>();
                purchasesInFlight.put(client, list);
            }
            list.add(onFailure);
        }
    }

    /** Fails every purchase flow in flight on client with error; they are told outside the lock. */
    public final void failPurchases(BillingClient client, Throwable error) {
        List<Function1<Throwable, ?>> failed;
        synchronized (lock) {
            failed = purchasesInFlight.remove(client);
        }
        if (failed == null) {
            return;
        }
        for (Function1<Throwable, ?> onFailure : failed) {
            try {
                onFailure.invoke(error);
            } catch (Throwable th) {
                BillingLog.log(OpenIapLog.Level.Error, "purchase failure callback threw", th, "OpenIapModule");
            }
        }
    }

    /**
     * Ends the setup attempt of token on client: its waiters hear whether the client is ready. A
     * result for another attempt or client is stale and dropped.
     */
    public static void finishSetup(BillingStateHolder holder, ConnectionToken token, BillingClient client, boolean ready) {
        ArrayList<PendingCallback> callbacks;
        synchronized (holder.lock) {
            if (holder.activeToken != token || holder.client != client) {
                BillingLog.log(OpenIapLog.Level.Debug, "Ignoring a stale billing setup result", null, "OpenIapModule");
                return;
            }
            holder.activeToken = null;
            callbacks = holder.pendingCallbacks.takeFor(client, WaiterOutcome.forSetup(ready));
        }
        for (PendingCallback callback : callbacks) {
            callback.invoke();
        }
    }
}
