package unnamed;

import java.util.concurrent.Executor;

/**
 * The measurement service as the app's code reaches it: its runtime (`a`) and the executor that
 * its requests run on.
 */
public final class AppMeasurementDynamiteService {
    public final MeasurementRuntime a;
    private final Executor executor;

    public AppMeasurementDynamiteService(MeasurementRuntime runtime, Executor executor) {
        this.a = runtime;
        this.executor = executor;
    }

    /** Answers the receiver whether data collection is enabled, on the service's executor. */
    public void isDataCollectionEnabled(BundleReceiver receiver) {
        this.executor.execute(new TaggedRunnable(this, receiver));
    }
}
