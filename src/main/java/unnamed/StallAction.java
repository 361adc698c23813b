package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Restarts a task that the engine put back in its queue without a backoff: mode 2 after an unsized
 * transfer (requeue, 400 ms), mode 3 after a stall (handleStall, 1.5 s). The wait matches the
 * nextAttemptAt the caller stored, then pump runs.
 */
public final class StallAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int mode;
    public int label;

    public StallAction(int arity, Continuation completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StallAction(2, completion, this.mode);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StallAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (DelayKt.delay(this.mode == 2 ? 400L : 1500L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        VideoDownloadEngine.INSTANCE.pump();
        return Unit.INSTANCE;
    }
}
