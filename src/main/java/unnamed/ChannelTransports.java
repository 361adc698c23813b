package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

/**
 * The transports of a channel to one address: at most one pending (connecting) and one active
 * (ready), plus every transport not yet terminated. Fields are touched on syncExecutor only.
 */
public final class ChannelTransports {
    public final Executor syncExecutor;
    public final TransportStateListener listener;
    public final Collection<TransportEntry> transports = new ArrayList<>();
    public TransportEntry pendingTransport;
    public TransportEntry activeTransport;
    /** The scheduled reconnect attempt, null when none is waiting. */
    public ScheduledFuture<?> reconnectTask;
    /** Set once shutdown starts; transports that get ready afterwards are shut down with it. */
    public StatusCode shutdownStatus;
    public ConnectivityInfo stateInfo = new ConnectivityInfo(ChannelConnectivity.IDLE);

    public ChannelTransports(Executor syncExecutor, TransportStateListener listener) {
        this.syncExecutor = syncExecutor;
        this.listener = listener;
    }

    /** Moves to the state and tells the listener, unless the state is already the current one. */
    public static void updateState(ChannelTransports owner, ChannelConnectivity state) {
        if (owner.stateInfo.state != state) {
            Asserts.checkState("Cannot transition out of SHUTDOWN to " + state,
                    owner.stateInfo.state != ChannelConnectivity.SHUTDOWN);
            owner.stateInfo = new ConnectivityInfo(state);
            owner.listener.onStateChange(owner, owner.stateInfo);
        }
    }
}
