/*
 * A Kotlin suspend lambda of two arguments that runs one action, chosen by kind, on a
 * RecordingMediator. invoke builds a fresh copy bound to the given continuation through create and
 * runs its body at once. The body never suspends and never changes label, so it finishes in a
 * single step and returns Unit. Any kind other than 3 throws.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Work on a recording mediator run as a coroutine. Kind 3 releases the mediator.
 */
public final class MediatorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordingMediator mediator;
    public final int kind;
    public int label;

    public MediatorAction(RecordingMediator mediator, Continuation completion, int kind) {
        super(2, completion);
        this.mediator = mediator;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MediatorAction(this.mediator, completion, this.kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MediatorAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A failure passed in as the resume value is rethrown here, before the mediator is
        // touched.
        ResultKt.throwOnFailure(result);
        if (kind != 3) {
            throw new IllegalStateException("Unknown mediator action kind " + kind);
        }
        mediator.release();
        return Unit.INSTANCE;
    }
}
