package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Runs a request and answers with the future of its response. */
public interface RequestProcessor {
    ListenableFuture executeRequest(RequestContext request);
}
