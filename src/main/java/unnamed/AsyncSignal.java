package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Fetches a signal for the given argument, asynchronously. */
public interface AsyncSignal {
    ListenableFuture fetch(Object param);
}
