/*
 * ValueProducer that decorates a delegate: each produce call wraps the downstream in a new
 * ScheduledConsumer carrying this producer, the task key, the prefetch flag and the listener, then
 * hands that consumer to the delegate under the same key.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorProducer implements ValueProducer {
    public final ProducerListener listener;
    public final TaskScheduler scheduler;
    public final Executor executor;
    public final ValueProducer delegate;
    public final boolean prefetchEnabled;

    public ExecutorProducer(ExecutorService executor, TaskScheduler scheduler, ValueProducer delegate, boolean prefetchEnabled, ProducerListener listener) {
        // getClass acts as a null check, so a null executor, scheduler or listener fails here with
        // a NullPointerException; delegate is not checked.
        executor.getClass();
        this.executor = executor;
        scheduler.getClass();
        this.scheduler = scheduler;
        this.delegate = delegate;
        listener.getClass();
        this.listener = listener;
        this.prefetchEnabled = prefetchEnabled;
    }

    @Override // unnamed.ValueProducer
    public final void produce(Downstream downstream, TaskKey taskKey) {
        ScheduledConsumer consumer = new ScheduledConsumer(this, downstream, taskKey, this.prefetchEnabled, this.listener);
        this.delegate.produce(consumer, taskKey);
    }
}
