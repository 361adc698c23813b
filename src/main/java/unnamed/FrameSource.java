package unnamed;

import java.util.concurrent.Executor;

/**
 * Where camera frames come from. A frame handed to deliver() goes to the callback on its
 * executor; with no callback set the frame is dropped.
 */
public final class FrameSource {
    private Executor executor;
    private SwitchCallback callback;

    public final synchronized void setCallback(Executor executor, SwitchCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public final synchronized void clearCallback() {
        this.executor = null;
        this.callback = null;
    }

    /** Hands frame to the callback; returns false when none is set. */
    public final boolean deliver(Object frame) {
        Executor target;
        SwitchCallback current;
        synchronized (this) {
            target = executor;
            current = callback;
        }
        if (current == null) {
            return false;
        }
        target.execute(() -> current.onFrame(frame));
        return true;
    }
}
