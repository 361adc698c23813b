package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder the HSDP service calls back on with a session's outcome: a Bundle, passed to the
 * receiver.
 */
public final class SessionCallbackBinder extends Binder {
    private final String descriptor;
    private final SessionCallbackBinder.Receiver receiver;

    /** Gets the result Bundle of a session call (null when the service sent none). */
    public interface Receiver {
        void onResult(Bundle result);
    }

    public SessionCallbackBinder(String descriptor, Receiver receiver) {
        this.descriptor = descriptor;
        this.receiver = receiver;
        attachInterface(null, descriptor);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(this.descriptor);
        Bundle result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        this.receiver.onResult(result);
        return true;
    }
}
