package unnamed;

/** The task that hands over the channel once it is open, and the queue on which calls are made. */
public final class ChannelDispatcher {
    public final Object task;
    public final Object executor;

    public ChannelDispatcher(com.google.android.gms.tasks.Task<GrpcChannel> task, AsyncQueue executor) {
        this.task = task;
        this.executor = executor;
    }
}
