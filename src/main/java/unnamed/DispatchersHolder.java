package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher for the services' blocking work: the shared IO pool. */
public final class DispatchersHolder {
    public static final CoroutineDispatcher dispatchers = Dispatchers.getIO();

    private DispatchersHolder() {
    }
}
