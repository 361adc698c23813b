package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a received binder back into an object handle. */
public final class ObjectHandleStub {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private ObjectHandleStub() {
    }

    /** The local handle when the binder lives in this process, else a handle on the binder; null stays null. */
    public static ObjectHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ObjectHandle ? (ObjectHandle) local : new ObjectHandle(binder);
    }
}
