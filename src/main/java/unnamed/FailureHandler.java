package unnamed;

import android.util.Log;

import com.google.common.base.Function;

/** Lets a grounder chain go on past a failed step: the failure is logged and becomes null. */
public final class FailureHandler implements Function<Throwable, Object> {
    public final InferenceRequest request;
    public final int kind;

    public FailureHandler(InferenceRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Throwable error) {
        Log.w("InferenceRequest", "Grounder failed, continuing", error);
        return null;
    }
}
