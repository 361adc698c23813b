package unnamed;

import android.os.Handler;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

/**
 * Connection to a remote service that runs its tasks one after another on handler's thread.
 * pendingSources holds the completion sources of the calls still waiting for an answer, and
 * connectCount how many calls asked for the connection; both change under lock.
 */
public final class ServiceConnector {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pendingSources = new HashSet<>();
    public final AtomicInteger connectCount = new AtomicInteger();
    public final Logger logger;
    public final Handler handler;

    public ServiceConnector(Handler handler, Logger logger) {
        this.handler = handler;
        this.logger = logger;
    }

    /** Queues task on the connector's thread, behind the tasks queued before it. */
    public static void execute(ServiceConnector connector, TaskRunnable2 task) {
        connector.handler.post(task);
    }
}
