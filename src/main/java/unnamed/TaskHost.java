package unnamed;

/** Hands tasks to a queue host: each is queued there on the host's worker thread. */
public final class TaskHost {
    public void enqueue(TaskQueueHost queueHost, Runnable task) {
        queueHost.workerThread().post(new TaggedRunnable(this, queueHost, task));
    }
}
