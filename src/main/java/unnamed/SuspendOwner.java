package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.tasks.TasksKt;

/**
 * Owns the work a generation request waits on: the executor its coroutines and cancellation
 * listeners run on, and the task whose result the request is settled with.
 */
public final class SuspendOwner {
    public final Executor dispatcher;
    public final Task future;

    public SuspendOwner(Executor dispatcher, Task future) {
        this.dispatcher = dispatcher;
        this.future = future;
    }

    /**
     * Suspends until future completes and returns its result, or throws its failure. A
     * SuspendContinuation4 already marked as resumed carries on from its label; anything else is
     * the caller's continuation, and a new frame is made for it.
     */
    public final Object execute(InterceptedContinuation completion) {
        SuspendContinuation4 frame;
        if (completion instanceof SuspendContinuation4
                && (((SuspendContinuation4) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation4) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation4(this, completion);
        }
        Object value = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(value);
                frame.label = 1;
                return TasksKt.await(future, frame);
            case 1:
                ResultKt.throwOnFailure(value);
                return value;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** As {@link #execute(InterceptedContinuation)}, for a caller resumed through Kotlin's frames. */
    public final Object execute(lw1 completion) {
        SuspendContinuation5 frame;
        if (completion instanceof SuspendContinuation5
                && (((SuspendContinuation5) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation5) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation5(this, completion);
        }
        Object value = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(value);
                frame.label = 1;
                return TasksKt.await(future, frame);
            case 1:
                ResultKt.throwOnFailure(value);
                return value;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Suspends until owner's future completes, then returns its result; the frame keeps its label
     * in SuspendResult.result and the value it was resumed with in SuspendResult.state.
     */
    public static Object resumeWith(SuspendOwner owner, ContinuationImpl completion) {
        SuspendResult frame;
        if (completion instanceof SuspendResult
                && (((SuspendResult) completion).result & Integer.MIN_VALUE) != 0) {
            frame = (SuspendResult) completion;
            frame.result -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendResult(owner, completion);
        }
        Object value = frame.state;
        switch (frame.result) {
            case 0:
                ResultKt.throwOnFailure(value);
                frame.result = 1;
                return TasksKt.await(owner.future, frame);
            case 1:
                ResultKt.throwOnFailure(value);
                return value;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
