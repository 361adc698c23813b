package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The job startTask launches for one task: runs one download attempt, then drops the job, call and
 * watchdog bookkeeping of the key so that pump can start the next attempt or the next task.
 */
public final class TaskLaunchAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DownloadTask task;
    public final String key;
    public final int mode;
    public int label;

    public TaskLaunchAction(DownloadTask task, String key, Continuation completion, int mode) {
        super(2, completion);
        this.task = task;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TaskLaunchAction(this.task, this.key, completion, this.mode);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TaskLaunchAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        VideoDownloadEngine engine = VideoDownloadEngine.INSTANCE;
        try {
            engine.runDownload(this.task);
        } finally {
            synchronized (engine) {
                // Only this attempt's entry is dropped: a record that replaced the task keeps its own.
                VideoDownloadEngine.startedTasks.remove(this.key, this.task);
                VideoDownloadEngine.cancelTask(this.key);
                engine.pump();
                VideoDownloadEngine.stopIfIdle();
            }
        }
        return Unit.INSTANCE;
    }
}
