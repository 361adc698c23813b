package unnamed;

import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.tasks.TasksKt;

/** Suspends until a Play services task completes, answering its result or throwing its failure. */
public final class TaskAwait {
    private TaskAwait() {
    }

    public static Object await(Task task, Continuation completion) {
        return TasksKt.await(task, completion);
    }
}
