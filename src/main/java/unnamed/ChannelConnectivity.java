package unnamed;

/** Connectivity of a channel's transports to one address. */
public enum ChannelConnectivity {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
