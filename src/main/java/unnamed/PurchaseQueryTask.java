/*
 * Deferred check that refreshes a purchase query through owner.fetch only when the owner's cached
 * result still carries this task's start time and overlaps the requested product ids. The first
 * constructor builds opcode 0, which fetches whenever the check passes. The second builds opcode
 * 1, which also needs a non-empty id list and adds request.key to owner.pendingSkus after a
 * non-null fetch, so later opcode-1 tasks with that key skip while it stays in the set. Both read
 * owner.cachedResult when invoked, not when constructed, and return null when no fetch happens.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class PurchaseQueryTask implements NoArgFunction {
    public final BillingClient client;
    public final PurchaseQueryCache owner;
    public final PurchaseRequest request;
    /**
     * 0 from the first constructor and 1 from the second; any value other than 0 takes the default
     * branch.
     */
    public final int opcode;
    /**
     * Compared for exact equality with the cached result's timestamp, so a cache replaced under
     * another timestamp makes the task do nothing.
     */
    public final long startTime;

    public PurchaseQueryTask(PurchaseQueryCache billingStateHolder, long startTime, PurchaseRequest purchaseRequest, BillingClient billingClient) {
        this.opcode = 0;
        this.owner = billingStateHolder;
        this.startTime = startTime;
        this.request = purchaseRequest;
        this.client = billingClient;
    }

    @Override
    public final Object invoke() {
        QueryResult fetched = null;
        switch (this.opcode) {
            case 0: {
                ArrayList productIds = this.request.productIds;
                QueryResult queryResult = this.owner.cachedResult;
                if (queryResult != null) {
                    boolean matches = false;
                    if (queryResult.timestamp == this.startTime) {
                        // An empty request matches any cached result of the same query
                        if (productIds.isEmpty()) {
                            matches = true;
                        } else {
                            Set available = queryResult.productIds;
                            Iterator it = productIds.iterator();
                            while (it.hasNext()) {
                                // Example: cached ids {a, b} and request [c, b] match at b, while
                                // request [c] alone does not match.
                                if (available.contains((String) it.next())) {
                                    matches = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (matches) {
                        fetched = this.owner.fetch(this.client, queryResult.queryKey, true);
                    }
                }
                break;
            }
            default: {
                Set handled = this.owner.pendingSkus;
                String key = this.request.key;
                if (!handled.contains(key)) {
                    QueryResult queryResult = this.owner.cachedResult;
                    if (queryResult != null) {
                        boolean matches = false;
                        if (queryResult.timestamp == this.startTime) {
                            ArrayList productIds = this.request.productIds;
                            Set available = queryResult.productIds;
                            // Unlike opcode 0, an empty id list never matches here.
                            if (!productIds.isEmpty()) {
                                Iterator it = productIds.iterator();
                                while (it.hasNext()) {
                                    if (available.contains((String) it.next())) {
                                        matches = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (matches) {
                            QueryResult result = this.owner.fetch(this.client, queryResult.queryKey, true);
                            // The key is recorded only after a non-null fetch, so a null result
                            // leaves it eligible for a later task.
                            if (result != null) {
                                this.owner.pendingSkus.add(key);
                                fetched = result;
                            }
                        }
                    }
                }
                break;
            }
        }
        return fetched;
    }

    /**
     * The argument order differs from the first constructor, with startTime last, and that is what
     * selects opcode 1.
     */
    public PurchaseQueryTask(PurchaseQueryCache billingStateHolder, PurchaseRequest purchaseRequest, BillingClient billingClient, long startTime) {
        this.opcode = 1;
        this.owner = billingStateHolder;
        this.request = purchaseRequest;
        this.client = billingClient;
        this.startTime = startTime;
    }
}
