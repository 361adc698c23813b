package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/** A session that inference requests run in: their executor and how many are still open. */
public final class InferenceSession {
    public final Executor executor;
    public final AtomicInteger openRequests = new AtomicInteger();

    public InferenceSession(Executor executor) {
        this.executor = executor;
    }

    /** A request of this session ended, whether it succeeded or failed. */
    public void requestEnded() {
        openRequests.decrementAndGet();
    }
}
