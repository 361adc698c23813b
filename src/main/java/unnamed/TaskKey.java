package unnamed;

import com.facebook.imagepipeline.producers.ProducerContext;

/**
 * The request a pipeline step works for, as Fresco's {@link ProducerContext}: its id, image
 * request, listener and cancellation callbacks.
 */
public interface TaskKey extends ProducerContext {
}
