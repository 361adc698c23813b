/*
 * Status codes for failed calls, with a Companion that maps one HTTP status to one code. Only the
 * exact statuses listed map to a specific code; every other status becomes UNKNOWN.
 */
package unnamed;

/** Status codes of a failed call, with the mapping from HTTP status codes. */
public enum ErrorCode {
    OK,
    CANCELLED,
    UNKNOWN,
    INVALID_ARGUMENT,
    DEADLINE_EXCEEDED,
    NOT_FOUND,
    ALREADY_EXISTS,
    PERMISSION_DENIED,
    RESOURCE_EXHAUSTED,
    FAILED_PRECONDITION,
    ABORTED,
    OUT_OF_RANGE,
    UNIMPLEMENTED,
    INTERNAL,
    UNAVAILABLE,
    DATA_LOSS,
    UNAUTHENTICATED;

    /**
     * The single Companion instance is reached through this static field, so callers write
     * ErrorCode.Companion.fromHttpStatus(status).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public ErrorCode fromHttpStatus(int status) {
            switch (status) {
                case 200:
                    return OK;
                case 400:
                    return INVALID_ARGUMENT;
                case 401:
                    return UNAUTHENTICATED;
                case 403:
                    return PERMISSION_DENIED;
                case 404:
                    return NOT_FOUND;
                case 409:
                    return ABORTED;
                case 429:
                    return RESOURCE_EXHAUSTED;
                case 499:
                    return CANCELLED;
                case 500:
                    return INTERNAL;
                case 501:
                    return UNIMPLEMENTED;
                case 503:
                    return UNAVAILABLE;
                case 504:
                    return DEADLINE_EXCEEDED;
                // For example, 502 and 201 both fall here and give UNKNOWN. ALREADY_EXISTS,
                // FAILED_PRECONDITION, OUT_OF_RANGE and DATA_LOSS are never returned by this
                // mapping.
                default:
                    return UNKNOWN;
            }
        }
    }
}
