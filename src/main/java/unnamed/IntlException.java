package unnamed;

/**
 * A failure of the Intl locale code, carrying the kind of JavaScript error it stands for (7 is the
 * kind raised when ICU rejects a locale or one of its keywords).
 */
public final class IntlException extends RuntimeException {
    public final int kind;

    public IntlException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
