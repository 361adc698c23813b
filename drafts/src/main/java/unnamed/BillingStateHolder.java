package unnamed;

import com.android.billingclient.api.BillingClient;

import dev.hyo.openiap.listener.OpenIapDeveloperProvidedBillingListener;
import dev.hyo.openiap.listener.OpenIapPurchaseUpdateListener;
import dev.hyo.openiap.listener.OpenIapUserChoiceBillingListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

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

    /** The connection keeper made last by newConnection(), or null before the first. */
    public volatile BillingConnection activeConnection;

    /** A connection keeper for the current client and retry delay (MultiTaskInvoker case 7). */
    public final BillingConnection newConnection() {
        BillingConnection connection = (BillingConnection) new MultiTaskInvoker(this, 7).invoke();
        activeConnection = connection;
        return connection;
    }
}
