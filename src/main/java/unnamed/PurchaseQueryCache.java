package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The last purchase query answer (cachedResult) and the request keys that already refetched it
 * (pendingSkus). fetch asks the billing client again and waits for the answer; it must not run on
 * the client's callback thread.
 */
public final class PurchaseQueryCache {
    /** How long fetch waits for the billing client's answer. */
    public static final long FETCH_TIMEOUT_MS = 30000L;

    public volatile QueryResult cachedResult;
    public final Set<String> pendingSkus = ConcurrentHashMap.newKeySet();

    /**
     * Queries the owned purchases of productType. Returns null when the client answers with an
     * error or not in time; with updateCache the answer also becomes cachedResult.
     */
    public QueryResult fetch(BillingClient client, String productType, boolean updateCache) {
        long timestamp = System.currentTimeMillis();
        CountDownLatch answered = new CountDownLatch(1);
        AtomicReference<List<Purchase>> found = new AtomicReference<>();
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
        client.queryPurchasesAsync(params, (BillingResult billingResult, List<Purchase> purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                found.set(purchases);
            }
            answered.countDown();
        });
        try {
            if (!answered.await(FETCH_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                return null;
            }
        } catch (InterruptedException interrupted) {
            Thread.currentThread().interrupt();
            return null;
        }
        List<Purchase> purchases = found.get();
        if (purchases == null) {
            return null;
        }
        Set<String> productIds = new HashSet<>();
        for (Purchase purchase : purchases) {
            productIds.addAll(purchase.getProducts());
        }
        QueryResult result = new QueryResult(timestamp, productType, new ArrayList<>(purchases), productIds);
        if (updateCache) {
            this.cachedResult = result;
        }
        return result;
    }
}
