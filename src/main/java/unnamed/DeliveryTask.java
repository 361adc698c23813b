package unnamed;

import android.util.Pair;

import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.ProducerContext;

/**
 * Starts a queued request (item: its consumer and context) once a {@link DrainingSubscriber} has
 * made room for it (kind 22). fromCaller tells whether the caller's thread may run it directly;
 * the drained requests always come through the executor and pass false.
 */
public final class DeliveryTask implements Runnable {
    public final DrainingSubscriber owner;
    public final Pair item;
    public final boolean fromCaller;
    public final int kind;

    public DeliveryTask(DrainingSubscriber owner, Pair item, boolean fromCaller, int kind) {
        this.owner = owner;
        this.item = item;
        this.fromCaller = fromCaller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 22:
                owner.state.produce((Consumer<Object>) item.first, (ProducerContext) item.second);
                return;
            default:
                throw new IllegalStateException("No delivery of kind " + this.kind);
        }
    }
}
