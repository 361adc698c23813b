package unnamed;

/** A connectivity state as reported to listeners. */
public final class ConnectivityInfo {
    public final ChannelConnectivity state;

    public ConnectivityInfo(ChannelConnectivity state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return this.state.name();
    }
}
