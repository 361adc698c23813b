package unnamed;

import com.facebook.react.bridge.Promise;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The promise of one overlay call: settled once, with the overlay's answer or, when the call could
 * not run, with the fallback given at creation. Later answers are dropped.
 */
public final class ShapeTarget {
    public final Promise promise;
    public final Object fallback;
    private final AtomicBoolean settled = new AtomicBoolean(false);

    public ShapeTarget(Promise promise, Object fallback) {
        this.promise = promise;
        this.fallback = fallback;
    }

    public void resolve(Object value) {
        if (settled.compareAndSet(false, true)) {
            promise.resolve(value);
        }
    }

    public void resolveFallback() {
        resolve(fallback);
    }
}
