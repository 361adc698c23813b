/*
 * Holds a non-null Throwable cause; Objects.requireNonNull makes the constructor throw
 * NullPointerException on null.
 */
package unnamed;

import java.util.Objects;

public final class FailureHolder {
    static {
        new FailureHolder(new FailureException("Failure occurred while trying to finish a future.", 3));
    }
    public final Throwable cause;
    public FailureHolder(Throwable cause) {
        this.cause = Objects.requireNonNull(cause);
    }
}
