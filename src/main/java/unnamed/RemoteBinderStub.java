/*
 * Base for a Binder service: the constructor registers the object under the given descriptor, and
 * onTransact checks the caller's interface token on ordinary codes before passing each call to the
 * subclass's dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteBinderStub extends Binder implements IInterface {
    public RemoteBinderStub(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user transaction range are handled by Binder itself
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Codes above the range that Binder itself does not handle also reach dispatchTransaction,
        // without the interface check.
        return dispatchTransaction(code, data, reply);
    }

    public abstract boolean dispatchTransaction(int transactionCode, Parcel rawData, Parcel reply) throws RemoteException;
}
