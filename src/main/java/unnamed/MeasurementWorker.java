package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The worker thread that queued measurement tasks run on, through its looper's Handler. */
public final class MeasurementWorker {
    private final Handler handler;

    public MeasurementWorker(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void post(Runnable task) {
        this.handler.post(task);
    }

    /** Throws when called from any thread but the worker's. */
    public void checkOnWorkerThread() {
        if (Looper.myLooper() != this.handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
