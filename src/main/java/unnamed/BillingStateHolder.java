package unnamed;

import com.android.billingclient.api.BillingClient;

import dev.hyo.openiap.Purchase;
import dev.hyo.openiap.listener.OpenIapDeveloperProvidedBillingListener;
import dev.hyo.openiap.listener.OpenIapPurchaseUpdateListener;
import dev.hyo.openiap.listener.OpenIapUserChoiceBillingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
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
}
