package unnamed;

import dev.hyo.openiap.ErrorCode;

/** A payment call's failure, handed to the caller's callback rather than thrown on. */
public class PaymentErrorBase extends Exception {
    public PaymentErrorBase(String message) {
        super(message);
    }

    /** For an error whose subclass answers getMessage itself. */
    protected PaymentErrorBase() {
        super();
    }

    /** The error's code as JS sees it; an error that names none has openiap's unknown code. */
    public String getCode() {
        return ErrorCode.Unknown.getRawValue();
    }

    /**
     * The store's own description of the failure, for logs. As in openiap's errors, an error that
     * carries none answers null.
     */
    public String getDebugMessage() {
        return null;
    }
}
