package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdServiceConnection extends j42 {
    public Context context;
    public f9g listener;
    public x2a remoteAds;
    public CustomTabsConnection connection;
    public final AtomicBoolean connected = new AtomicBoolean(false);

    @Override
    public final void a(CustomTabsConnection client) {
        this.connection = client;
        try {
            ((yw4) client.service).u0();
        } catch (RemoteException ignored) {
        }
        this.remoteAds = client.bindSession(new BundleResultListener(this));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.connection = null;
        this.remoteAds = null;
    }
}
