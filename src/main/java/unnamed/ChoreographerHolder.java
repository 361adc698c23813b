package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

/**
 * Keeps frames coming on the main thread while a BlurNodeRenderer is active: frameCallback asks
 * the Choreographer for the next frame and, when it comes, posts itself again. Clearing handler
 * (and removing frameCallback from it) stops the loop.
 */
public final class ChoreographerHolder {
    public static Handler handler;
    /** Time of the latest frame the loop saw, in the Choreographer's nanoseconds. */
    public static long frameTimeNanos;

    public static final Runnable frameCallback = new Runnable() {
        @Override
        public void run() {
            if (handler == null) return;
            Choreographer.getInstance().postFrameCallback(time -> {
                frameTimeNanos = time;
                Handler current = handler;
                if (current != null) current.post(frameCallback);
            });
        }
    };

    private ChoreographerHolder() {
    }

    /** Starts the loop once; a second start while it runs does nothing. Main thread only. */
    public static void start() {
        if (handler != null) return;
        handler = new Handler(Looper.getMainLooper());
        handler.post(frameCallback);
    }
}
