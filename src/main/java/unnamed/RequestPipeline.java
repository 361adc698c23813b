package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Runs a request that no stage service takes, answering with the future of its response. */
public interface RequestPipeline {
    ListenableFuture process(RequestEnvelope request, RequestEnv env, RequestStage stage);
}
