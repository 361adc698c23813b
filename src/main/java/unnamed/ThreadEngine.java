package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher the services' coroutines run on: a view of a shared dispatcher that runs at most
 * the settings' number of blocks at once.
 */
public final class ThreadEngine extends CoroutineDispatcher {
    private final CoroutineDispatcher workers;

    public ThreadEngine(CoroutineDispatcher shared, EngineSettings settings) {
        this.workers = shared.limitedParallelism(settings.parallelism, null);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        workers.dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return workers.isDispatchNeeded(context);
    }
}
