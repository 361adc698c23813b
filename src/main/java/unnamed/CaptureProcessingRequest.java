package unnamed;

/**
 * A still capture being processed: its id and the callback told of its progress.
 */
public final class CaptureProcessingRequest {
    public interface Callback {
        void onCaptureStarted();
    }

    public final int requestId;
    public final Callback callback;

    public CaptureProcessingRequest(int requestId, Callback callback) {
        this.requestId = requestId;
        this.callback = callback;
    }
}
