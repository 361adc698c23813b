/*
 * Adapts an image-pipeline Consumer to the Downstream interface: each of the four callbacks passes
 * its arguments on unchanged, with nothing buffered, filtered or reordered.
 */
package unnamed;

import com.facebook.imagepipeline.producers.Consumer;

/** A {@link Downstream} that hands everything on to a plain pipeline consumer. */
public final class ForwardingDownstream implements Downstream {
    /**
     * Every callback reaches this consumer directly, on whatever thread called the Downstream
     * method.
     */
    public final Consumer<Object> consumer;

    public ForwardingDownstream(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onNewResult(Object newResult, int status) {
        consumer.onNewResult(newResult, status);
    }

    @Override
    public void onFailure(Throwable t) {
        consumer.onFailure(t);
    }

    @Override
    public void onCancellation() {
        consumer.onCancellation();
    }

    @Override
    public void onProgressUpdate(float progress) {
        consumer.onProgressUpdate(progress);
    }
}
