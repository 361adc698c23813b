package unnamed;

import android.view.Choreographer;

import java.util.HashSet;

/**
 * Posts a frame handler's work to the Choreographer of the thread it was made on. INSTANCE is the
 * main thread's scheduler shared by the overlay animators: it takes the Choreographer of the thread
 * it is called on (always the main thread) and posts each callback at most once a frame.
 */
public final class FrameScheduler {
    public static final FrameScheduler INSTANCE = new FrameScheduler();
    /** The same scheduler as INSTANCE. */
    public static final FrameScheduler instance = INSTANCE;

    public final Object handler;
    public final Object choreographer;
    private final HashSet<Choreographer.FrameCallback> queued = new HashSet<>();

    public FrameScheduler(Object handler) {
        this.handler = handler;
        this.choreographer = Choreographer.getInstance();
    }

    private FrameScheduler() {
        this.handler = null;
        this.choreographer = null;
    }

    /** Runs callback on the next frame, unless it is already waiting for that frame. */
    public void schedule(Choreographer.FrameCallback callback) {
        if (!queued.add(callback)) {
            return;
        }
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> {
            queued.remove(callback);
            callback.doFrame(frameTimeNanos);
        });
    }

    /** The same as schedule. */
    public void request(Choreographer.FrameCallback callback) {
        schedule(callback);
    }

    /** The same as schedule. */
    public void postFrameCallback(Choreographer.FrameCallback callback) {
        schedule(callback);
    }
}
