package unnamed;

import com.facebook.imagepipeline.producers.ProducerListener2;

import java.util.Map;

/**
 * Hears when a pipeline step starts and how it ends, handed on to Fresco's
 * {@link ProducerListener2} under the step's name.
 */
public interface Listener extends ProducerListener2 {
    default void onTaskStart(TaskKey key, String producerName) {
        onProducerStart(key, producerName);
    }

    default void onTaskSucceeded(TaskKey key, String producerName, Map extras) {
        onProducerFinishWithSuccess(key, producerName, extras);
    }

    default void onTaskFailed(TaskKey key, String producerName, Throwable error, Map extras) {
        onProducerFinishWithFailure(key, producerName, error, extras);
    }

    default void onTaskCancelled(TaskKey key, String producerName) {
        onProducerFinishWithCancellation(key, producerName, null);
    }

    /** Whether the listener wants the extras map for this step; building it is skipped otherwise. */
    default boolean requiresExtras(TaskKey key, String producerName) {
        return requiresExtraMap(key, producerName);
    }
}
