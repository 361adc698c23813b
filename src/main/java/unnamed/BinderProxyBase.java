package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of a remote binder interface: holds the remote binder, the interface descriptor
 * that each call's parcel must carry, and the code the subclass passes for its interface.
 */
public abstract class BinderProxyBase implements IInterface {
    private final IBinder remote;
    public final String descriptor;
    public final int code;

    public BinderProxyBase(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
