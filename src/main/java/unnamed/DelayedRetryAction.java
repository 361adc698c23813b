/*
 * Sleeps for delayMs, then calls VideoDownloadEngine.INSTANCE.pump(). create makes a fresh
 * instance carrying the same delay, and invoke runs that instance with the scope and continuation
 * it is given.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/** Waits out a retry's backoff, then lets the engine's pump start the task again. */
public final class DelayedRetryAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final long delayMs;
    /**
     * The resume point: 0 before the delay starts, 1 once delay has resumed the coroutine; any
     * other value means resume came without invoke.
     */
    public int label;

    public DelayedRetryAction(long delayMs, Continuation completion) {
        super(2, completion);
        this.delayMs = delayMs;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DelayedRetryAction(this.delayMs, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DelayedRetryAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // Rethrows a failure passed in as result, so a failed start never reaches the
                // delay or pump.
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // When delay suspends, COROUTINE_SUSPENDED goes back to the caller and the
                // coroutine re-enters later with label 1. When it completes at once, control falls
                // through to pump.
                if (DelayKt.delay(this.delayMs, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A delay that ended in failure, such as cancellation while waiting, rethrows
                // here, so pump is skipped.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // nextAttemptAt has passed by now, so pump may start the task.
        VideoDownloadEngine.INSTANCE.pump();
        return Unit.INSTANCE;
    }
}
