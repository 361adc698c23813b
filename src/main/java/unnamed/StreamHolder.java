package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The stream state of a capture use case and the callbacks waiting for its next update. */
public final class StreamHolder {
    public final Object cache = new ResultMap();
    public final CopyOnWriteArrayList<ResolverCallback> callbacks = new CopyOnWriteArrayList<>();

    public void register(ResolverCallback callback) {
        this.callbacks.add(callback);
    }

    public void unregister(ResolverCallback callback) {
        this.callbacks.remove(callback);
    }

    /** Hands a stream update to every waiting callback. */
    public void publish(Object update) {
        for (ResolverCallback callback : this.callbacks) {
            callback.accept(update);
        }
    }
}
