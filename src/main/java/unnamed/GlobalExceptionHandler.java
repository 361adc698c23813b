package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

/**
 * The last stop of a coroutine exception no context handler took: the platform handlers, then
 * the thread's uncaught-exception handler, as kotlinx.coroutines does it.
 */
public abstract class GlobalExceptionHandler {
    public static void handle(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }
}
