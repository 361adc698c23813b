package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** An object handed across a binder call as an opaque handle: only its binder travels. */
public final class ObjectHandle implements IInterface {
    public final IBinder binder;

    public ObjectHandle(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
