/*
 * An immutable record of how a remote call ended; withDescription returns a copy, so the shared
 * CANCELLED instance is never altered.
 */
package unnamed;

/** How a remote call ended: its code, an optional description and cause. */
public final class CallStatus {
    public static final CallStatus CANCELLED = new CallStatus(StatusCode.CANCELLED, null, null);

    public final StatusCode code;
    public final String description;
    public final Throwable cause;

    public CallStatus(StatusCode code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public final CallStatus withDescription(String description) {
        return new CallStatus(code, description, cause);
    }

    @Override
    public String toString() {
        // The cause never appears in this text, and a null description is left out, so CANCELLED
        // prints as CallStatus(CANCELLED).
        return "CallStatus(" + code + (description != null ? ", " + description : "") + ")";
    }
}
