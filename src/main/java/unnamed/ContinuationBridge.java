package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Joins this copy's continuations and Kotlin's: toKotlin lets kotlinx.coroutines resume a
 * {@link Continuation2}, fromKotlin lets this copy resume a Kotlin {@link Continuation}. Results
 * (values, or failures made by Kotlin's ResultKt.createFailure) pass through unchanged.
 */
public final class ContinuationBridge implements Continuation2, Continuation<Object> {
    private final Continuation2 copyTarget;
    private final Continuation<Object> kotlinTarget;

    private ContinuationBridge(Continuation2 copyTarget, Continuation<Object> kotlinTarget) {
        this.copyTarget = copyTarget;
        this.kotlinTarget = kotlinTarget;
    }

    @SuppressWarnings("unchecked")
    public static Continuation<Object> toKotlin(Continuation2 continuation) {
        if (continuation instanceof Continuation) {
            return (Continuation<Object>) continuation;
        }
        return new ContinuationBridge(continuation, null);
    }

    @SuppressWarnings("unchecked")
    public static Continuation2 fromKotlin(Continuation<?> continuation) {
        if (continuation instanceof Continuation2) {
            return (Continuation2) continuation;
        }
        return new ContinuationBridge(null, (Continuation<Object>) continuation);
    }

    @Override
    public Strategy getContext() {
        return copyTarget != null ? copyTarget.getContext() : ContextStrategy.of(kotlinTarget.getContext());
    }

    @Override
    public void resumeWith(Object result) {
        if (copyTarget != null) {
            copyTarget.resumeWith(result);
        } else {
            kotlinTarget.resumeWith(result);
        }
    }
}
