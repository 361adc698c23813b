package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/** What an inference produced: the futures of the grounders still to run on it (may be null). */
public final class InferenceOutput {
    public final List<ListenableFuture> grounderFutures;

    public InferenceOutput(List<ListenableFuture> grounderFutures) {
        this.grounderFutures = grounderFutures;
    }
}
