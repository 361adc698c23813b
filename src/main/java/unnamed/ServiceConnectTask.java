/*
 * When run, registers a pending task under the connector's lock, then hands innerTask to
 * ServiceConnector.execute. The superclass receives the first completion source. taskSource, the
 * second one, is added to the connector's pendingSources, and a TaskCompletionHandler is attached
 * to its task. Holding connection.lock throughout keeps the registration and the execute call
 * atomic with respect to other users of that lock.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnectTask extends TaskRunnable2 {
    public final TaskCompletionSource taskSource;
    public final TaskRunnable2 innerTask;
    public final ServiceConnector connection;

    public ServiceConnectTask(ServiceConnector serviceConnector, TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2, TaskRunnable2 task) {
        super(taskCompletionSource);
        this.taskSource = taskCompletionSource2;
        this.innerTask = task;
        this.connection = serviceConnector;
    }

    @Override
    public final void doWork() {
        synchronized (this.connection.lock) {
            ServiceConnector serviceConnector = this.connection;
            serviceConnector.pendingSources.add(this.taskSource);
            this.taskSource.getTask().addOnCompleteListener(new TaskCompletionHandler(serviceConnector, this.taskSource, 0));
            // getAndIncrement returns the count from before this call, so the message is logged
            // only when an earlier run already counted a connection; the counter rises on every
            // run.
            if (this.connection.connectCount.getAndIncrement() > 0) {
                this.connection.logger.info("Already connected to the service.");
            }
            ServiceConnector.execute(this.connection, this.innerTask);
        }
    }
}
