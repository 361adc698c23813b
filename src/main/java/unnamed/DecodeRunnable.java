package unnamed;

/**
 * Runs on the main thread once a decode that was still running when its request was cancelled
 * has ended: nothing can use the reserved bytes any more, so the request may now be released.
 */
public final class DecodeRunnable implements Runnable {
    public final DecodeRequest request;
    public final int kind;

    public DecodeRunnable(DecodeRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DecodeRequest request = this.request;
        request.releasable = true;
        DecodeTracker.releaseRequest(request);
    }
}
