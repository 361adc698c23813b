package unnamed;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Carries a local object across a binder boundary within one process, as Play services' object
 * wrappers do: it holds the object in its single field, which {@link ObjectWrapper#unwrap} reads.
 */
public final class zc7 extends IObjectWrapper.Stub {
    private final Object wrapped;

    public zc7(Object wrapped) {
        this.wrapped = wrapped;
    }

    /** The object inside a wrapper that came from this process. */
    public static Object O2(IObjectWrapper wrapper) {
        return ObjectWrapper.unwrap(wrapper);
    }

    /** The wrapper behind a binder read from a parcel; null for a null binder. */
    public static IObjectWrapper G2(IBinder binder) {
        return IObjectWrapper.Stub.asInterface(binder);
    }
}
