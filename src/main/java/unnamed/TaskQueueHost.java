package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps tasks for a service until it is ready. Tasks are queued on the worker thread; once the
 * host is ready, each queued task runs there in the order it was queued.
 */
public class TaskQueueHost {
    private final MeasurementWorker worker;
    private volatile boolean initialized;
    private boolean ready;
    public List pendingTasks;

    public TaskQueueHost(MeasurementWorker worker) {
        this.worker = worker;
    }

    public void initialize() {
        this.initialized = true;
    }

    public void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public MeasurementWorker workerThread() {
        return this.worker;
    }

    /** Marks the host ready (or not); becoming ready runs what was queued meanwhile. */
    public void setReady(boolean ready) {
        this.worker.checkOnWorkerThread();
        this.ready = ready;
        if (ready) {
            runPending();
        }
    }

    /** Called after a task was added to pendingTasks: runs the queue at once when ready. */
    public void onTaskQueued() {
        if (this.ready) {
            runPending();
        }
    }

    private void runPending() {
        if (this.pendingTasks == null) {
            return;
        }
        List tasks = new ArrayList(this.pendingTasks);
        this.pendingTasks.clear();
        for (Object task : tasks) {
            ((Runnable) task).run();
        }
    }
}
