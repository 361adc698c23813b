package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Keeps the device's network type, as media3's C.NETWORK_TYPE_* values, and tells its listeners
 * when it changes. TaskRunner2 kind 20, run on executor, registers its connectivity receiver;
 * each broadcast re-reads the type on executor (kind 21), which reports it here.
 */
public final class NetworkTypeListener {
    public final Executor executor;
    private final CopyOnWriteArrayList<NetworkTypeObserver.Listener> listeners = new CopyOnWriteArrayList<>();
    private final Object lock = new Object();
    private int networkType;
    private boolean known;

    public NetworkTypeListener(Executor executor) {
        this.executor = executor;
    }

    /** Adds listener; it hears the current type at once when one is known. */
    public void register(NetworkTypeObserver.Listener listener) {
        listeners.add(listener);
        int type;
        synchronized (lock) {
            if (!known) {
                return;
            }
            type = networkType;
        }
        listener.onNetworkTypeChanged(type);
    }

    /** Records type; listeners hear of it only when it differs from the last one recorded. */
    public void notifyNetworkType(int type) {
        synchronized (lock) {
            if (known && networkType == type) {
                return;
            }
            known = true;
            networkType = type;
        }
        for (NetworkTypeObserver.Listener listener : listeners) {
            listener.onNetworkTypeChanged(type);
        }
    }
}
