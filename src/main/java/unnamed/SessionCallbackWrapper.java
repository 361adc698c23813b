package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder a Custom Tabs service calls back on. Each one-way call is handed to the callback on
 * the main thread; with no callback the calls are accepted and dropped.
 */
public final class SessionCallbackWrapper extends Binder implements IInterface {
    public static final String DESCRIPTOR = android.support.customtabs.ICustomTabsCallback.DESCRIPTOR;
    private static final int TRANSACTION_NAVIGATION_EVENT = IBinder.FIRST_CALL_TRANSACTION + 1;
    private static final int TRANSACTION_EXTRA_CALLBACK = IBinder.FIRST_CALL_TRANSACTION + 2;

    public final TabsCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SessionCallbackWrapper(TabsCallback callback) {
        this.callback = callback;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_NAVIGATION_EVENT: {
                data.enforceInterface(DESCRIPTOR);
                int navigationEvent = data.readInt();
                Bundle extras = readBundle(data);
                if (callback != null) {
                    handler.post(() -> callback.onNavigationEvent(navigationEvent, extras));
                }
                return true;
            }
            case TRANSACTION_EXTRA_CALLBACK: {
                data.enforceInterface(DESCRIPTOR);
                String callbackName = data.readString();
                Bundle args = readBundle(data);
                if (callback != null) {
                    handler.post(() -> callback.extraCallback(callbackName, args));
                }
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    /** A Bundle written as a presence flag followed by the bundle; null when the flag is 0. */
    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
    }
}
