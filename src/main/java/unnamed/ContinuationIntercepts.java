package unnamed;

/** Finds the continuation that resuming a coroutine's frame should go through. */
public final class ContinuationIntercepts {
    private ContinuationIntercepts() {
    }

    /**
     * The frame wrapped for its context's dispatcher when it is an {@link InterceptedContinuation};
     * any other continuation has no dispatcher of its own and is resumed as it is.
     */
    public static Continuation2 intercepted(CoroutineContinuation continuation) {
        if (continuation instanceof InterceptedContinuation) {
            return ((InterceptedContinuation) continuation).intercepted();
        }
        return continuation;
    }
}
