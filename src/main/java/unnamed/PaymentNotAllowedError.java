/*
 * Fixed payment error whose code and message are constants, with a ready-made shared instance
 * exposed as INSTANCE.
 */
package unnamed;

public final class PaymentNotAllowedError extends PaymentErrorBase {

    public static final String ERROR_CODE = "user-error";
    public static final String MESSAGE = "Payment not allowed";
    public static final String CODE = "user-error";

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public String getMessage() {
        return MESSAGE;
    }

    public static final PaymentNotAllowedError INSTANCE = new PaymentNotAllowedError();
}
