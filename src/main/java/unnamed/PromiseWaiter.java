package unnamed;

import com.facebook.react.bridge.Promise;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One JS await on a DohFetch request. The settled flag makes sure the promise is settled once,
 * whichever of finish, abort or the await re-check gets there first.
 */
public final class PromiseWaiter {
    public final Promise promise;
    public final AtomicBoolean settled = new AtomicBoolean(false);

    public PromiseWaiter(Promise promise) {
        this.promise = promise;
    }

    public void reject(String code, String message) {
        if (settled.compareAndSet(false, true)) {
            promise.reject(code, message);
        }
    }
}
