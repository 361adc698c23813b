package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import okhttp3.Call;

/**
 * The watchdog startTask launches beside a task's job. Every 5 s it looks at when the task last
 * wrote bytes; after 20 s without any, it marks the key for a restart and cancels the call, so the
 * failing read ends in handleStall. It ends once the task no longer downloads.
 */
public final class RecordAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String key;
    public final int mode;
    public int label;

    public RecordAction(String key, Continuation completion, int mode) {
        super(2, completion);
        this.key = key;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RecordAction(this.key, completion, this.mode);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RecordAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                if (!checkProgress()) {
                    return Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            this.label = 1;
            if (DelayKt.delay(5000L, this) == suspended) {
                return suspended;
            }
            if (!checkProgress()) {
                return Unit.INSTANCE;
            }
        }
    }

    // Returns false once the watch is over: the task left "downloading" or was removed.
    private boolean checkProgress() {
        synchronized (VideoDownloadEngine.INSTANCE) {
            DownloadTask task = VideoDownloadEngine.records.get(this.key);
            if (task == null || !ObjectEquality.areEqual(task.state, "downloading")) {
                return false;
            }
            Long last = VideoDownloadEngine.lastProgressAt.get(this.key);
            if (last != null && System.currentTimeMillis() - last >= 20000L) {
                VideoDownloadEngine.restartKeys.add(this.key);
                // Counts from now again, so one stall cancels the call once.
                VideoDownloadEngine.lastProgressAt.put(this.key, System.currentTimeMillis());
                Call call = VideoDownloadEngine.calls.get(this.key);
                if (call != null) {
                    call.cancel();
                }
            }
            return true;
        }
    }
}
