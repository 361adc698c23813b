package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Hears how a future ended, for its owner. Kind 29: a {@link FutureChainRunner}'s request; the
 * outcome is logged, a failure with its error code when it has one. Kind 21: the outcome settles
 * the owner, a {@link SettableResult}.
 */
public final class IndexedCallback implements FutureCallback {
    public static final String TAG = "RequestChain";

    public final Object owner;
    public final int kind;

    public IndexedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 21:
                // Kind 21: the owner is the SettableResult of a LazyFutureHolder's request.
                ((SettableResult) this.owner).set(result);
                return;
            case 29:
                Log.d(TAG, "Request answered by a fallback handler");
                return;
            default:
                throw new IllegalStateException("No callback of kind " + this.kind);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        switch (this.kind) {
            case 21:
                ((SettableResult) this.owner).setException(t);
                return;
            case 29:
                if (t instanceof ErrorCodeException) {
                    Log.d(TAG, "Request failed with code " + ((ErrorCodeException) t).code);
                } else {
                    Log.d(TAG, "Request failed", t);
                }
                return;
            default:
                throw new IllegalStateException("No callback of kind " + this.kind);
        }
    }
}
