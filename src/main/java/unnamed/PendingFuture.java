package unnamed;

import java.util.concurrent.Future;

/** A future whose result may not be there yet, as handed out by {@link FutureProvider}. */
public interface PendingFuture extends Future {
}
