/*
 * Payment error for an item that is already owned, with a fixed code and message and a
 * caller-supplied debug message. Equality, hashing and toString depend only on the debug message.
 */
package unnamed;

public final class ItemAlreadyOwnedException extends PaymentErrorBase {
    public static final String ALREADY_OWNED_CODE = "already-owned";
    /**
     * Every instance reports the same code and message; only debugMessage varies.
     */
    public final String code = ALREADY_OWNED_CODE;
    public final String message = "Item is already owned";
    /**
     * May be null; hashCode maps null to 0 and equals compares it null-aware.
     */
    public final String debugMessage;

    public ItemAlreadyOwnedException(String str) {
        this.debugMessage = str;
    }

    @Override
    public final String getCode() {
        return this.code;
    }

    @Override
    public final String getDebugMessage() {
        return this.debugMessage;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        String str = this.debugMessage;
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as ItemAlreadyOwned(debugMessage=x) for a debug message of x.
        return StringParts.concat("ItemAlreadyOwned(debugMessage=", this.debugMessage, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemAlreadyOwnedException)) {
            return false;
        }
        ItemAlreadyOwnedException itemAlreadyOwnedException = (ItemAlreadyOwnedException) other;
        // Two instances with the same debug message are equal, since code and message are
        // constant.
        return ObjectEquality.areEqual(this.debugMessage, itemAlreadyOwnedException.debugMessage);
    }
}
