/*
 * Binds a React Native Promise to a network call and makes sure the promise is settled at most
 * once.
 */
package unnamed;

import com.facebook.react.bridge.Promise;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.internal.connection.RealCall;

public final class RequestPromiseGuard {
    public final RealCall call;
    public final Promise promise;
    /**
     * Shared by resolve and reject, so whichever call first flips it from false to true settles
     * the promise and every later call does nothing.
     */
    public final AtomicBoolean settled = new AtomicBoolean(false);

    public RequestPromiseGuard(RealCall realCall, Promise promise) {
        this.call = realCall;
        this.promise = promise;
    }

    public final void resolveOnce(Object value) {
        if (this.settled.compareAndSet(false, true)) {
            this.promise.resolve(value);
        }
    }

    public final void rejectOnce(String code, String message) {
        rejectOnce(null, code, message);
    }

    /**
     * Only the argument order differs from the three-argument overload below; both end in the same
     * guarded reject.
     */
    public final void rejectOnce(String code, String message, Exception error) {
        rejectOnce(error, code, message);
    }

    public final void rejectOnce(Exception error, String code, String message) {
        if (this.settled.compareAndSet(false, true)) {
            // A null error uses the two-argument reject, so no exception is attached to the
            // rejection.
            if (error == null) {
                this.promise.reject(code, message);
            } else {
                this.promise.reject(code, message, error);
            }
        }
    }
}
