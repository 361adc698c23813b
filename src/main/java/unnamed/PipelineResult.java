package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Where the results of one pipeline run end up: a task source that gets the collected responses. */
public final class PipelineResult {
    public final Object source;

    public PipelineResult(TaskCompletionSource<java.util.List<PipelineResponse>> source) {
        this.source = source;
    }
}
