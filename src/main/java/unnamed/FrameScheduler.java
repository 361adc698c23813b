package unnamed;

import android.view.Choreographer;

/**
 * Posts a frame handler's work to the Choreographer of the thread it was made on.
 */
public final class FrameScheduler {
    public final Object handler;
    public final Object choreographer;

    public FrameScheduler(Object handler) {
        this.handler = handler;
        this.choreographer = Choreographer.getInstance();
    }
}
