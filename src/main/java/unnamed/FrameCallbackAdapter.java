package unnamed;

import android.view.Choreographer;

/**
 * Lets a Runnable be posted to the Choreographer: on the next frame it runs the runnable, ignoring
 * the frame time. Kind 0 is the only kind.
 */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final int kind;
    public final Runnable target;

    public FrameCallbackAdapter(Runnable target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown frame callback kind " + kind);
        }
        target.run();
    }
}
