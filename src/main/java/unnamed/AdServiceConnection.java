/*
 * Keeps the link to a tab service: on connect it warms the service and binds a session that
 * reports to a BundleResultListener, and on disconnect it drops both references.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdServiceConnection extends j42 {
    public Context context;
    public f9g listener;
    public TabSession remoteAds;
    public CustomTabsConnection connection;
    public final AtomicBoolean connected = new AtomicBoolean(false);

    @Override
    public final void a(CustomTabsConnection client) {
        this.connection = client;
        // A failed warmup across the binder is ignored, so the session below is still bound.
        try {
            ((TabsServiceProxy) client.service).warmup();
        } catch (RemoteException ignored) {
        }
        this.remoteAds = client.bindSession(new BundleResultListener(this));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // With both fields null, code that reads them can tell that no live session exists until
        // the next connect.
        this.connection = null;
        this.remoteAds = null;
    }
}
