package unnamed;

/**
 * What a player view may do with its source now. Callers switch on the ordinal, so the order is
 * fixed: LEGACY and ALLOW play, WAIT_FOR_ATTACH waits for the view to be attached, STOP stops.
 */
public enum PlaybackRequest {
    LEGACY,
    WAIT_FOR_ATTACH,
    ALLOW,
    STOP
}
