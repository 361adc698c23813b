package unnamed;

/** A payment call's failure, handed to the caller's callback rather than thrown on. */
public class PaymentErrorBase extends Exception {
    public PaymentErrorBase(String message) {
        super(message);
    }
}
