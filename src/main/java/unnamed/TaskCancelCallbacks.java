package unnamed;

import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;

/** Cancels a task when the request it works for is cancelled. */
public final class TaskCancelCallbacks extends BaseProducerContextCallbacks {
    private final BaseTask task;

    public TaskCancelCallbacks(BaseTask task) {
        this.task = task;
    }

    @Override
    public void onCancellationRequested() {
        this.task.cancel();
    }
}
