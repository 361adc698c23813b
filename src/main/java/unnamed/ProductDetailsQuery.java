/*
 * A function object that, when invoked with a result callback, starts an asynchronous
 * product-details query on the BillingClient using the stored parameters. The response goes to a
 * ProductDetailsResponseHandler, which receives the callback along with the product ids, product
 * type, listener list and cache. The handler, not this class, delivers the results. invoke returns
 * the unit value at once, before the query completes.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductDetailsQuery implements Function1 {
    public final BillingClient billingClient;
    public final List listener;
    public final QueryProductDetailsParams params;
    public final List productIds;
    public final String productType;
    public final ProductDetailsCache owner;

    public ProductDetailsQuery(BillingClient billingClient, QueryProductDetailsParams queryProductDetailsParams, List list, String str, List list2, ProductDetailsCache billingHelper) {
        this.billingClient = billingClient;
        this.params = queryProductDetailsParams;
        this.productIds = list;
        this.productType = str;
        this.listener = list2;
        this.owner = billingHelper;
    }

    @Override
    public final Object invoke(Object obj) {
        ResultCallback2 resultCallback = (ResultCallback2) obj;
        // getClass() throws NullPointerException on a null callback, before any query is sent.
        resultCallback.getClass();
        this.billingClient.queryProductDetailsAsync(this.params, new ProductDetailsResponseHandler(resultCallback, this.productIds, this.productType, this.listener, this.owner));
        return UnitValue.INSTANCE;
    }
}
