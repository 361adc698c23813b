/*
 * Continues a streamed-response call once the task that creates its GrpcCall completes. A failed
 * task goes to the observer's onClose with its exception. A successful task's call is started with
 * the observer, sent request as its one message and then half-closed.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Runs a created call once its task completes; kind 2 sends one streamed-response request. */
public final class StreamListener implements OnCompleteListener<Object> {
    public final int kind;
    public final StreamClient client;
    public final ResultObserver observer;
    public final Object request;

    public StreamListener(int kind, StreamClient client, ResultObserver observer, Object request) {
        this.kind = kind;
        this.client = client;
        this.observer = observer;
        this.request = request;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // Only kind 2 is handled; any other kind throws.
        if (kind != 2) {
            throw new IllegalStateException("StreamListener kind " + kind);
        }
        if (!task.isSuccessful()) {
            observer.onClose(task.getException());
            return;
        }
        GrpcCall call = (GrpcCall) task.getResult();
        call.start(observer);
        call.sendMessage(request);
        call.halfClose();
    }
}
