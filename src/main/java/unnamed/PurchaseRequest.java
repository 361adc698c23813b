package unnamed;

import java.util.ArrayList;

/**
 * One request for purchase data: key names the request (one refetch per key), productIds the
 * products it asks about (empty for all).
 */
public final class PurchaseRequest {
    public final String key;
    public final ArrayList productIds;

    public PurchaseRequest(String key, ArrayList productIds) {
        this.key = key;
        this.productIds = productIds;
    }
}
