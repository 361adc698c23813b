package unnamed;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** An ad adapter's SDK client, with the debug switch the adapter sets before starting it. */
public final class ClientWrapper {
    /** The SDK client: started once with the app's context. */
    public interface Client {
        void initializeWithContext(IObjectWrapper context) throws RemoteException;
    }

    public final Client client;
    public volatile boolean debug;

    public ClientWrapper(Client client) {
        this.client = client;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
