package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** The service of a request stage: prepares a pending request, then runs what it prepared. */
public interface StageService {
    Object prepare(ListenableFuture request);

    ListenableFuture execute(Object prepared);
}
