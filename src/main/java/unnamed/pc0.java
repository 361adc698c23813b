package unnamed;

import java.io.Serializable;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The state of one suspended call of a suspending function, resumed into that function through
 * {@link #invokeSuspend} and completing into the caller's continuation. Results travel as Kotlin
 * encodes them: the value itself, or a failure made by {@code ResultKt.createFailure}; so a pc0 is
 * also a Kotlin {@link Continuation} and may be handed to Kotlin's own suspending functions.
 */
public abstract class pc0 implements CoroutineContinuation, Serializable {
    /** The continuation of the caller, resumed with this call's outcome; null for none. */
    public final Continuation2 completion;

    public pc0(Continuation2 completion) {
        this.completion = completion;
    }

    /**
     * Runs the function on from where it suspended, given the result it waited for. Returns the
     * function's value, or the suspension marker when it has suspended again.
     */
    public abstract Object invokeSuspend(Object result);

    /** Lets go of whatever was set up to resume this call, once the call has finished. */
    public abstract void releaseIntercepted();

    /** The context this call runs in. */
    @Override
    public abstract Strategy getContext();

    /**
     * Resumes this call with result. A call that finishes hands its outcome straight on to its
     * caller; callers that are pc0s are run on in this loop rather than by recursion, so a deep
     * chain of finished calls does not grow the stack.
     */
    @Override
    public final void resumeWith(Object result) {
        pc0 current = this;
        Object param = result;
        while (true) {
            Continuation2 caller = current.completion;
            if (caller == null) {
                throw new IllegalStateException("Trying to resume a continuation without completion");
            }
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
            } catch (Throwable exception) {
                outcome = ResultKt.createFailure(exception);
            }
            current.releaseIntercepted();
            if (caller instanceof pc0) {
                current = (pc0) caller;
                param = outcome;
            } else {
                caller.resumeWith(outcome);
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
