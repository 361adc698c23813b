package unnamed;

import android.content.Context;

/** A client bound to a remote service; getService gives that service while connected. */
public final class RemoteClient {
    public final Context context;
    private RemoteService service;

    public RemoteClient(Context context) {
        this.context = context;
    }

    public synchronized void onConnected(RemoteService service) {
        this.service = service;
    }

    public synchronized void onDisconnected() {
        this.service = null;
    }

    /** Throws IllegalStateException when not connected. */
    public synchronized RemoteService getService() {
        if (this.service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return this.service;
    }
}
