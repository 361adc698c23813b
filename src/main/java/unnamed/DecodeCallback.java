package unnamed;

/**
 * Called from the decoding thread when a cancelled request's decode ends; only posts the release
 * to the main thread, where the tracker's state lives.
 */
public final class DecodeCallback implements ClockSupplier {
    public final DecodeRequest request;
    public final int kind;

    public DecodeCallback(DecodeRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        DecodeTracker.mainHandler.post(new DecodeRunnable(this.request, 0));
        return kotlin.Unit.INSTANCE;
    }
}
