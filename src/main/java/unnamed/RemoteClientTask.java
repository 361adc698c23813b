package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * One request to a remote service, made once the service's client connects. The request, the
 * client and where the answer goes are set before connecting; started marks, under lock, that the
 * request has been sent.
 */
public abstract class RemoteClientTask {
    public final Object lock = new Object();
    public boolean started;
    public BaseGmsClient client;
    public RemoteRequest request;
    public RemoteResult result;

    /** The client has connected: send the request. */
    public abstract void onConnected(Bundle bundle);

    /** The client could not connect. */
    public abstract void onConnectionFailed(ConnectionResult status);
}
