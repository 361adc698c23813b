package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Starts requests and tells which stage the latest one went to. */
public interface RequestDispatcher {
    ListenableFuture startRequest(RequestEnvelope request, RequestEnv env);

    Object getCurrent();
}
