package unnamed;

/** The Google Play part of a purchase check: the purchase token to verify. */
public final class GoogleVerifyProps {
    public final String payload;

    public GoogleVerifyProps(String payload) {
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof GoogleVerifyProps && this.payload.equals(((GoogleVerifyProps) other).payload));
    }

    @Override
    public int hashCode() {
        return this.payload.hashCode();
    }

    @Override
    public String toString() {
        return "RequestVerifyPurchaseWithIapkitGoogleProps(purchaseToken=" + this.payload + ")";
    }
}
