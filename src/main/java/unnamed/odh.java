package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Log event type that the encoder configuration registers {@link HandlerEventEncoder} for; the configuration uses
 * it only as a class key.
 */
public class odh {
    /**
     * Reports exception, which a coroutine of context could not hand to anyone: to the context's
     * exception handler, else to the thread's uncaught-exception handler.
     */
    public static void a(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
