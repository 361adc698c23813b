package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder of a connected remote service. Calls are one-way: obtainData gives a Parcel that
 * already carries the interface token, and transact sends it under a code and recycles it.
 */
public final class RemoteService {
    public final IBinder remote;
    public final String descriptor;

    public RemoteService(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public void transact(Parcel data, int code) throws RemoteException {
        try {
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
