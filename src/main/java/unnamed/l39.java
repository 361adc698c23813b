package unnamed;

/** The states of a video recorder, in the order its state checks compare them. */
public enum l39 {
    CONFIGURING,
    PENDING_RECORDING,
    PENDING_PAUSED,
    IDLING,
    RECORDING,
    PAUSED
}
