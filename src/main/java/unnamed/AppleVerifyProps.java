package unnamed;

/** The Apple part of a purchase check: the signed transaction (JWS) to verify. */
public final class AppleVerifyProps {
    public final String payload;

    public AppleVerifyProps(String payload) {
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof AppleVerifyProps && this.payload.equals(((AppleVerifyProps) other).payload));
    }

    @Override
    public int hashCode() {
        return this.payload.hashCode();
    }

    @Override
    public String toString() {
        return "RequestVerifyPurchaseWithIapkitAppleProps(jws=" + this.payload + ")";
    }
}
