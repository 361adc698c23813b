package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Checks again, off the caller's thread, which downloads' drives are connected: tasks whose
 * storage came back are queued again and those whose storage left are paused.
 */
public final class ResumeAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int mode;
    public int label;

    public ResumeAction(int arity, Continuation completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResumeAction(2, completion, this.mode);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResumeAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        VideoDownloadEngine.INSTANCE.resumeAfterStorageCheck();
        return Unit.INSTANCE;
    }
}
