package unnamed;

/**
 * What JS is told about its transaction: "update" (run your function now), "complete", or
 * "error" with the failure's code and message.
 */
public final class TransactionResult {
    public final String type;
    public final String errorCode;
    public final String errorMessage;

    public TransactionResult(String type, String errorCode, String errorMessage) {
        this.type = type;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
