package unnamed;

import kotlin.coroutines.CoroutineContext;

/** One element of a {@link Strategy}, found there by its key. */
public interface rx1 extends CoroutineContext.Element {
}
