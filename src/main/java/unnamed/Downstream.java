package unnamed;

import com.facebook.imagepipeline.producers.Consumer;

/**
 * Where a pipeline step delivers its results: Fresco's {@link Consumer}, also taking the status
 * flags before the result.
 */
public interface Downstream extends Consumer<Object> {
    /** Delivers result with its status flags; {@link Consumer#IS_LAST} (1) marks the final one. */
    default void onNewResult(int status, Object result) {
        onNewResult(result, status);
    }
}
