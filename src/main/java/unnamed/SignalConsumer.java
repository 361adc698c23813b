package unnamed;

import com.facebook.imagepipeline.producers.DelegatingConsumer;

/**
 * A pipeline consumer that hears its three signals as onSignal (a result with its status flags),
 * onError (a failure) and onComplete (the request was cancelled, so nothing more comes), and passes
 * what it wants on through downstream.
 */
public abstract class SignalConsumer extends DelegatingConsumer<Object, Object> {
    public final SignalSink downstream;

    public SignalConsumer(Downstream actual) {
        super(actual);
        this.downstream = new SignalSink(actual);
    }

    public abstract void onComplete();

    public abstract void onError(Throwable t);

    public abstract void onSignal(int status, Object value);

    @Override
    protected final void onNewResultImpl(Object newResult, int status) {
        onSignal(status, newResult);
    }

    @Override
    protected final void onFailureImpl(Throwable t) {
        onError(t);
    }

    @Override
    protected final void onCancellationImpl() {
        onComplete();
    }
}
