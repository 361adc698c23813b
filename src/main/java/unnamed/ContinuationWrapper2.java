/*
 * Scoped coroutine that finishes by turning its final state into a result and handing it to the
 * wrapped continuation. afterCompletion resumes that continuation through its interceptor in
 * cancellable mode, while afterResume calls resumeWith directly on the current thread.
 */
package unnamed;

public class ContinuationWrapper2 extends CoroutineBase implements CoroutineFrame {
    public final CoroutineContinuation continuation;

    public ContinuationWrapper2(CoroutineContinuation continuation, Strategy context) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override
    public final boolean isScoped() {
        return true;
    }

    // Hook for subclasses; does nothing by default.
    public void onCompletionHook() {
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        CoroutineContinuation caller = this.continuation;
        // The wrapped continuation is returned as the caller frame only when it is itself a
        // CoroutineFrame; otherwise the result is null.
        if (!(caller instanceof CoroutineFrame)) {
            caller = null;
        }
        return (CoroutineFrame) caller;
    }

    @Override
    public void afterCompletion(Object state) {
        DispatchedResumer.resumeCancellable(ContinuationIntercepts.intercepted(continuation), CompletionStates.toResult(state));
    }

    @Override
    public void afterResume(Object state) {
        continuation.resumeWith(CompletionStates.toResult(state));
    }
}
