/*
 * Wraps a consume request so it can run later as a one-argument function. invoke takes a
 * ResultCallback2 and starts BillingClient.consumeAsync with the stored ConsumeParams and a
 * BillingCallbackAdapter around that callback, then returns the unit value at once. The action
 * field only picks the adapter's mode: 0 gives mode 1, any other value gives mode 3.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;

import kotlin.jvm.functions.Function1;

public final class ConsumeCallback implements Function1 {
    public final int action;
    public final BillingClient billingClient;
    public final ConsumeParams consumeParams;

    public ConsumeCallback(BillingClient billingClient, ConsumeParams consumeParams, int i) {
        this.action = i;
        this.billingClient = billingClient;
        this.consumeParams = consumeParams;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        UnitValue unit = UnitValue.INSTANCE;
        ConsumeParams consumeParams = this.consumeParams;
        BillingClient billingClient = this.billingClient;
        // The argument must be a ResultCallback2, or this cast throws ClassCastException before
        // any billing call is made.
        ResultCallback2 each = (ResultCallback2) obj;
        switch (action) {
            case 0:
                billingClient.consumeAsync(consumeParams, new BillingCallbackAdapter(each, 1));
                return unit;
            default:
                billingClient.consumeAsync(consumeParams, new BillingCallbackAdapter(each, 3));
                return unit;
        }
    }
}
