/*
 * Value type for an Amazon receipt id and user id. Two instances are equal when both strings
 * match, and hashCode combines the same two fields, so equal instances hash alike.
 */
package unnamed;

/** The Amazon part of a purchase check: the receipt and the Amazon user it belongs to. */
public final class AmazonVerifyProps {
    public final String receiptId;
    public final String userId;

    public AmazonVerifyProps(String receiptId, String userId) {
        this.receiptId = receiptId;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AmazonVerifyProps)) {
            return false;
        }
        AmazonVerifyProps that = (AmazonVerifyProps) other;
        // Both fields must be non-null, or equals and hashCode throw NullPointerException.
        return this.receiptId.equals(that.receiptId) && this.userId.equals(that.userId);
    }

    @Override
    public int hashCode() {
        // Example: a receipt hash of 5 and a user hash of 7 give 5*31+7 = 162.
        return this.receiptId.hashCode() * 31 + this.userId.hashCode();
    }

    @Override
    public String toString() {
        return "RequestVerifyPurchaseWithIapkitAmazonProps(receiptId=" + this.receiptId + ", userId=" + this.userId + ")";
    }
}
