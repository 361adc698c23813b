/*
 * Routes a coroutine failure to the CoroutineExceptionHandler in the context, after unwrapping a
 * WrappedException, and hands it to GlobalExceptionHandler when the context has no handler or the
 * handler itself throws.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class CoroutineExceptionDispatch {
    public static final void dispatchException(CoroutineContext context, Throwable th) {
        Throwable throwable;
        if (th instanceof WrappedException)
            throwable = ((WrappedException) th).original;
        else
            throwable = th;

        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, throwable);
                return;
            }
        } catch (final Throwable handlerError) {
            // When the handler rethrows the same throwable, that throwable is passed on as is; a
            // different failure is wrapped, and the first throwable is kept on the wrapper as
            // suppressed.
            if (throwable != handlerError) {
                RuntimeException wrapped = new RuntimeException(
                        "Exception while trying to handle coroutine exception", handlerError);
                ThrowableUtils.addSuppressed(wrapped, throwable);
                throwable = wrapped;
            }
            GlobalExceptionHandler.handle(context, throwable);
            return;
        }

        GlobalExceptionHandler.handle(context, throwable);
    }
}
