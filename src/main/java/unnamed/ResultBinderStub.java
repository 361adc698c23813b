/*
 * Receives one binder call and passes its result code and Bundle to a BinderHolder. The stub
 * registers itself under ResultBinder.DESCRIPTOR, so local callers get it back directly.
 * onTransact answers descriptor queries and unpacks call code 1. Any other code goes to the base
 * Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultBinderStub extends Binder implements ResultBinder {
    public static final int $stable = 0;
    public final BinderHolder callback;

    public ResultBinderStub(BinderHolder binderHolder) {
        this.callback = binderHolder;
        attachInterface(this, ResultBinder.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = ResultBinder.DESCRIPTOR;
        // Only codes in the user range 1 to 16777215 carry the interface token, so system codes
        // such as the descriptor query skip the check.
        if (1 <= i && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION, which expects the descriptor written back.
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        // Fields are read in the order the caller wrote them: an int result code, then a nullable
        // typed Bundle.
        int resultCode = parcel.readInt();
        Bundle bundle = (Bundle) parcel.readTypedObject(Bundle.CREATOR);
        this.callback.onEvent(resultCode, bundle);
        return true;
    }
}
