/*
 * Runs a request through a chain of fallback handlers built on Guava futures. The listener hears
 * of the request first. Then the future passes through each handler named in a comma-separated
 * flag, in list order, and each one recovers from ErrorCodeException on the executor. A callback
 * is attached on the callback executor before the future is returned.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

public final class FutureChainRunner implements RequestProcessor {
    public final Map handlers;
    public final TaskExecutor executor;
    public final RequestListener dispatcher;

    public FutureChainRunner(Map handlers, TaskExecutor executor, RequestListener dispatcher) {
        this.handlers = handlers;
        this.executor = executor;
        this.dispatcher = dispatcher;
    }

    @Override
    public final ListenableFuture executeRequest(RequestContext request) {
        this.dispatcher.onRequest(request);
        // Start from a failed future and let each configured handler try to recover in turn.
        ListenableFuture future = com.google.common.util.concurrent.Futures.immediateFailedFuture(new ErrorCodeException(3));
        FlagKey flagKey = FallbackHandler.handlerKeys;
        // Keys are trimmed, and names without a registered handler are skipped, so an empty or
        // unknown list returns the failed future unchanged.
        for (String key : ((String) FlagsHolder.instance.flags.get(flagKey)).split(",")) {
            FallbackHandler handler = (FallbackHandler) this.handlers.get(key.trim());
            if (handler != null) {
                // Each stage wraps the previous one, so a later handler runs only when every
                // earlier stage ended in ErrorCodeException.
                future = com.google.common.util.concurrent.Futures.catchingAsync(future, ErrorCodeException.class,
                        new DispatchFunction(8, handler, request), this.executor);
            }
        }

        IndexedCallback callback = new IndexedCallback(this, 29);
        TaskExecutor callbackExecutor = TaskExecutor.callbackExecutor;
        com.google.common.util.concurrent.Futures.addCallback(future, callback, callbackExecutor);
        return future;
    }
}
