package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Set;

/**
 * The answer of one purchase query: when it was made (epoch ms), the product type it asked for
 * (queryKey), the purchases it found and the ids of the products they hold.
 */
public final class QueryResult {
    public final long timestamp;
    public final String queryKey;
    public final List<Purchase> purchases;
    public final Set productIds;

    public QueryResult(long timestamp, String queryKey, List<Purchase> purchases, Set productIds) {
        this.timestamp = timestamp;
        this.queryKey = queryKey;
        this.purchases = purchases;
        this.productIds = productIds;
    }
}
