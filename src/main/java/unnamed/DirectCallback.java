package unnamed;

import android.os.Binder;
import android.os.IBinder;

/** Hands the remote service's answer to a request straight to where the answer goes. */
public final class DirectCallback extends Binder implements RemoteCallback {
    public final RemoteResult result;
    public final RemoteRequest request;

    public DirectCallback(RemoteResult result, RemoteRequest request) {
        this.result = result;
        this.request = request;
    }

    @Override
    public void onResult(CallbackResult answer) {
        result.deliver(answer);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
