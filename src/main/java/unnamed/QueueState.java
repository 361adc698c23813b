package unnamed;

import android.util.Pair;

import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * Lets at most maxSimultaneousRequests requests run through inputProducer at once. Requests over
 * the limit wait in queue, oldest first; a finished request's {@link DrainingSubscriber} starts
 * the next one on executor, or lowers pending when none waits. pending and queue are guarded by
 * this object's lock.
 */
public final class QueueState implements Producer<Object> {
    public static final String PRODUCER_NAME = "ThrottlingProducer";

    public final Producer<Object> inputProducer;
    public final int maxSimultaneousRequests;
    public final Executor executor;
    public final ConcurrentLinkedQueue<Pair<Consumer<Object>, ProducerContext>> queue = new ConcurrentLinkedQueue<>();
    public long pending;

    public QueueState(int maxSimultaneousRequests, Executor executor, Producer<Object> inputProducer) {
        this.maxSimultaneousRequests = maxSimultaneousRequests;
        this.executor = executor;
        this.inputProducer = inputProducer;
    }

    @Override
    public void produceResults(Consumer<Object> consumer, ProducerContext context) {
        context.getProducerListener().onProducerStart(context, PRODUCER_NAME);
        boolean delayRequest;
        synchronized (this) {
            if (pending >= maxSimultaneousRequests) {
                queue.add(Pair.create(consumer, context));
                delayRequest = true;
            } else {
                pending += 1L;
                delayRequest = false;
            }
        }
        if (!delayRequest) {
            produce(consumer, context);
        }
    }

    /** Runs one admitted request through the input producer. */
    public void produce(Consumer<Object> consumer, ProducerContext context) {
        context.getProducerListener().onProducerFinishWithSuccess(context, PRODUCER_NAME, null);
        Downstream actual = consumer instanceof Downstream ? (Downstream) consumer : new ForwardingDownstream(consumer);
        inputProducer.produceResults(new DrainingSubscriber(this, actual), context);
    }
}
