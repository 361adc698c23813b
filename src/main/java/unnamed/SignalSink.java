package unnamed;

import com.facebook.imagepipeline.producers.Consumer;

/** Tells a pipeline consumer the signals of a {@link SignalConsumer}, by their consumer names. */
public final class SignalSink {
    public final Consumer<Object> consumer;

    public SignalSink(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    public void onComplete() {
        consumer.onCancellation();
    }

    public void onError(Throwable t) {
        consumer.onFailure(t);
    }

    public void onSignal(int status, Object value) {
        consumer.onNewResult(value, status);
    }
}
