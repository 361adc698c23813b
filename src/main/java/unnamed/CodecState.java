/*
 * Names eight states a codec can be in, with no transitions or behavior attached.
 */
package unnamed;

public enum CodecState {
    RELEASED,
    RELEASING,
    CLOSED,
    PENDING_OPEN,
    CLOSING,
    OPENING,
    OPEN,
    CONFIGURED,
}
