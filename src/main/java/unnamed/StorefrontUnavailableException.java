package unnamed;

/** The store gave no country code for the user's storefront. */
public final class StorefrontUnavailableException extends PaymentErrorBase {
    public StorefrontUnavailableException(String message) {
        super(message);
    }
}
