package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Capture requests waiting their turn, and the lock that whoever drains them holds. */
public final class CaptureRequestQueue {
    public final AsyncLock mutex = new AsyncLock();
    public final Queue<CaptureRequest2> pendingRequests = new ConcurrentLinkedQueue<>();
}
