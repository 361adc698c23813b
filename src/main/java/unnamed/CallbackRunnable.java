package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Hands the looked-up application context (or the failure of the lookup) to the ContextCallback
 * given to the handler's attachCallback.
 */
public final class CallbackRunnable implements FutureCallback<Object> {
    public final int kind;
    public final MultiRoleHandler handler;
    public final ContextCallback callback;

    public CallbackRunnable(int kind, MultiRoleHandler handler, ContextCallback callback) {
        this.kind = kind;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object context) {
        callback.onContext((Context) context);
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onContextFailed(error);
    }
}
