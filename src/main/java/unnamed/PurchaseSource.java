package unnamed;

/** Where a batch of purchases came from: a store update, or a query of owned purchases. */
public enum PurchaseSource {
    UPDATE,
    QUERY
}
