package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/** Ends an inference request once its grounder chain is done, then tells the session. */
public final class InferenceCompletion implements FutureCallback<Object> {
    public final InferenceSession session;
    public final InferenceRequest request;

    public InferenceCompletion(InferenceSession session, InferenceRequest request) {
        this.session = session;
        this.request = request;
    }

    @Override
    public void onSuccess(Object result) {
        request.set(result);
        session.requestEnded();
    }

    @Override
    public void onFailure(Throwable error) {
        request.setException(error);
        session.requestEnded();
    }
}
