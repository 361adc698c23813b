package unnamed;

import expo.modules.kotlin.exception.CodedException;

/** A coded exception for an argument the caller passed that cannot be used, such as a namespace that is not a UUID. */
public final class ArgumentException extends CodedException {
    public ArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
