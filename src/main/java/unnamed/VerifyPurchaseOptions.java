package unnamed;

/** Extra settings of a purchase check; they take no part in the request's equality. */
public interface VerifyPurchaseOptions {
}
