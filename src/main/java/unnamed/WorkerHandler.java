package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Handler of a worker thread's looper; work posted to it runs on that thread. */
public final class WorkerHandler extends Handler {
    public WorkerHandler(Looper looper) {
        super(looper);
    }
}
