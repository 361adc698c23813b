package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** One link of a grounder chain: once the step before it is done, waits for its own grounder. */
public final class GrounderStep implements AsyncFunction<Object, Object> {
    public final int kind;
    public final InferenceSession session;
    public final InferenceRequest request;
    public final ListenableFuture grounderFuture;

    public GrounderStep(int kind, InferenceSession session, InferenceRequest request, ListenableFuture grounderFuture) {
        this.kind = kind;
        this.session = session;
        this.request = request;
        this.grounderFuture = grounderFuture;
    }

    @Override
    public ListenableFuture<Object> apply(Object previous) {
        return (ListenableFuture<Object>) grounderFuture;
    }
}
