package unnamed;

import android.os.IBinder;

/**
 * A {@link ResultBinder} that lives in another process: it only carries the remote binder, so a
 * holder read back from a parcel writes the same binder out again.
 */
public final class ResultBinderProxy implements ResultBinder {
    public final IBinder remote;

    public ResultBinderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
