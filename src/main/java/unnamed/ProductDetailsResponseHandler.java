package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import dev.hyo.openiap.OpenIapError;

import java.util.List;

/**
 * Answers one product details query: on OK the returned details go into the cache and the whole
 * result completes the callback; any other response fails it with openiap's QueryProduct error,
 * naming the ids as the caller listed them and the product type.
 */
public final class ProductDetailsResponseHandler implements ProductDetailsResponseListener {
    public final ResultCallback2 callback;
    /** The ids sent to billing, each once. */
    public final List distinctIds;
    public final String productType;
    /** The ids as the caller listed them, duplicates included. */
    public final List productIds;
    public final ProductDetailsCache cache;

    public ProductDetailsResponseHandler(ResultCallback2 callback, List distinctIds, String productType, List productIds,
            ProductDetailsCache cache) {
        this.callback = callback;
        this.distinctIds = distinctIds;
        this.productType = productType;
        this.productIds = productIds;
        this.cache = cache;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result) {
        int code = billingResult.getResponseCode();
        if (code != BillingClient.BillingResponseCode.OK) {
            ResultCallback2.fail(callback, new OpenIapError.QueryProduct(code, billingResult.getDebugMessage(),
                    (List<String>) productIds, productType, productIds.isEmpty()));
            return;
        }
        List<ProductDetails> details = result.getProductDetailsList();
        cache.cacheProductDetails(details);
        ResultCallback2.complete(callback, result);
    }
}
