package unnamed;

import com.facebook.imagepipeline.producers.DelegatingConsumer;

/**
 * Takes the results of an ExecutorProducer's delegate and runs the producer's work on each of
 * them on its executor before handing the outcome downstream with the same status. A prefetch
 * request passes its results through untouched unless prefetching is enabled; the listener is told
 * when each piece of work starts and how it ends.
 */
public final class ScheduledConsumer extends DelegatingConsumer<Object, Object> implements Downstream {
    private static final String PRODUCER_NAME = "ExecutorProducer";

    private final ExecutorProducer owner;
    private final TaskKey taskKey;
    private final boolean prefetchEnabled;
    private final ProducerListener listener;

    public ScheduledConsumer(ExecutorProducer owner, Downstream downstream, TaskKey taskKey,
            boolean prefetchEnabled, ProducerListener listener) {
        super(downstream);
        this.owner = owner;
        this.taskKey = taskKey;
        this.prefetchEnabled = prefetchEnabled;
        this.listener = listener;
    }

    @Override
    protected void onNewResultImpl(Object result, int status) {
        if (result == null || (taskKey.isPrefetch() && !prefetchEnabled)) {
            getConsumer().onNewResult(result, status);
            return;
        }
        owner.executor.execute(() -> {
            String id = taskKey.getId();
            listener.onProducerStart(id, PRODUCER_NAME);
            Object output;
            try {
                output = owner.scheduler.apply(result, taskKey);
            } catch (Exception e) {
                listener.onProducerFinishWithFailure(id, PRODUCER_NAME, e, null);
                getConsumer().onFailure(e);
                return;
            }
            listener.onProducerFinishWithSuccess(id, PRODUCER_NAME, null);
            getConsumer().onNewResult(output, status);
        });
    }
}
