package unnamed;

import android.os.IBinder;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

/** Client side of a remote Custom Tabs service: calls go through androidx.browser's binder proxy. */
public final class TabsServiceProxy implements TabsService {
    public final IBinder remote;

    public TabsServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Asks the service for a session that reports to callback; true when the service accepted it. */
    public boolean newSession(SessionCallbackWrapper callback) throws RemoteException {
        ICustomTabsCallback reportTo = callback != null ? ICustomTabsCallback.Stub.asInterface(callback) : null;
        return ICustomTabsService.Stub.asInterface(remote).newSession(reportTo);
    }

    /** Asks the service to warm up its browser process ahead of a launch; flags are 0. */
    public boolean warmup() throws RemoteException {
        return ICustomTabsService.Stub.asInterface(remote).warmup(0L);
    }
}
