package unnamed;

import dev.hyo.openiap.listener.OpenIapDeveloperProvidedBillingListener;
import dev.hyo.openiap.listener.OpenIapUserChoiceBillingListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The billing module's shared state: the listeners that hear about alternative billing flows.
 * The sets may be iterated while listeners are added or removed.
 */
public final class BillingStateHolder {
    public final Set<OpenIapUserChoiceBillingListener> userChoiceListeners = new CopyOnWriteArraySet<>();

    public final Set<OpenIapDeveloperProvidedBillingListener> developerBillingListeners = new CopyOnWriteArraySet<>();
}
