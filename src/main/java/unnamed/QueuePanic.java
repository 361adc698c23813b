package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Takes a failure thrown by work of the stream queue and rethrows it on the main thread, where it
 * stops the app instead of being lost on a worker thread.
 */
public final class QueuePanic {
    public void c(Throwable failure) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable3(failure, 7));
    }
}
