package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

/** Collects a pipeline's streamed responses and settles its result when the call closes. */
public final class ResultObserver {
    public final ResultSession session;
    public final PipelineResult result;
    private final List<PipelineResponse> responses = new ArrayList<>();

    public ResultObserver(ResultSession session, PipelineResult result) {
        this.session = session;
        this.result = result;
    }

    public void onMessage(PipelineResponse response) {
        responses.add(response);
    }

    /** Closes the call: without an error the collected responses are the result. */
    @SuppressWarnings("unchecked")
    public void onClose(Exception error) {
        TaskCompletionSource<List<PipelineResponse>> source = (TaskCompletionSource<List<PipelineResponse>>) result.source;
        if (error != null) {
            source.trySetException(error);
        } else {
            source.trySetResult(new ArrayList<>(responses));
        }
    }
}
