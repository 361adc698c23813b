package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The state of one suspended call of a suspending function: Kotlin's {@link ContinuationImpl},
 * resumed into the function through invokeSuspend and completing into the caller's continuation.
 */
public abstract class lw1 extends ContinuationImpl {
    public lw1(Continuation completion) {
        super(completion);
    }
}
