package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the HSDP service binder. dispatchTransaction sends a parcel from obtainData
 * one-way under a code and recycles it; a failed call throws the RemoteException.
 */
public final class HsdpServiceProxy extends BinderProxyBase implements HsdpService {
    public HsdpServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }

    public void dispatchTransaction(Parcel data, int code) throws RemoteException {
        try {
            asBinder().transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
