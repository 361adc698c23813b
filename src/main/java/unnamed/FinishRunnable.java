package unnamed;

/** Ends an inference request that has no grounders to wait for. */
public final class FinishRunnable implements Runnable {
    public final InferenceRequest request;
    public final int kind;

    public FinishRunnable(InferenceRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        request.set(null);
    }
}
