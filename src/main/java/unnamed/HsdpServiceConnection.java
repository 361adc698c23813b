/*
 * Holds the bound service's interface, set on connect and cleared to null on disconnect; volatile
 * so other threads see the latest write.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/** Binds the HSDP service: `service` is its proxy while connected, else null. */
public final class HsdpServiceConnection implements ServiceConnection {
    private final String descriptor;
    public volatile IInterface service;

    public HsdpServiceConnection(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        IInterface local = binder.queryLocalInterface(this.descriptor);
        // A same-process binder hands back its own HsdpService object; otherwise calls go through
        // a proxy under the same descriptor.
        this.service = local instanceof HsdpService ? local : new HsdpServiceProxy(binder, this.descriptor);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.service = null;
    }
}
