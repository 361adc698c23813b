package unnamed;

/** Hears the connectivity changes of channel transports, and their end. */
public interface TransportStateListener {
    void onStateChange(ChannelTransports transports, ConnectivityInfo info);

    void onTerminated(ChannelTransports transports);
}
