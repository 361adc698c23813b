package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import dev.hyo.openiap.helpers.ContinuationResumeGuard;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Billing listeners chosen by kind. Kind 19 answers a purchases query for one product type: it is
 * the listener openiap's queryPurchases passes to queryPurchasesAsync, which resumes the waiting
 * query with the purchases converted to openiap's type, or with no purchases when billing
 * answers anything but OK. The work is passed on to that listener, whose class openiap does not
 * make public, so it is built reflectively.
 */
public final class ListenerDispatcher implements PurchasesResponseListener {
    private static final String QUERY_LISTENER_CLASS = "dev.hyo.openiap.helpers.HelpersKt$queryPurchases$2$2";

    public final int kind;
    public final ContinuationResumeGuard resumer;
    public final String productType;
    private final PurchasesResponseListener delegate;

    public ListenerDispatcher(int kind, ContinuationResumeGuard resumer, String productType) {
        if (kind != 19) {
            throw new IllegalArgumentException("Unknown listener kind " + kind);
        }
        this.kind = kind;
        this.resumer = resumer;
        this.productType = productType;
        try {
            Constructor<?> constructor = Class.forName(QUERY_LISTENER_CLASS)
                    .getDeclaredConstructor(ContinuationResumeGuard.class, String.class);
            constructor.setAccessible(true);
            this.delegate = (PurchasesResponseListener) constructor.newInstance(resumer, productType);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build the purchases query listener", e);
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        delegate.onQueryPurchasesResponse(result, purchases);
    }
}
