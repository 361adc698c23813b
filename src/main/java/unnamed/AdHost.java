package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Host of a loaded ad's script engine, whose named functions produce signals. Ads are not part of
 * this build: no engine is ever loaded, so every signal request fails.
 */
public final class AdHost {
    public final Executor executor;

    public AdHost(Executor executor) {
        this.executor = executor;
    }

    /** A future of the JSON signals that the named engine function returns. */
    public ListenableFuture getSignalFuture(String functionName) {
        return Futures.immediateFailedFuture(new IllegalStateException("No ad engine is loaded to run " + functionName));
    }

    /** The ads session the host runs in, once it has started; null before. */
    public volatile AdSession session;

    /** Returns session; throws IllegalStateException when the host has no session yet. */
    public static AdSession requireInitialized(AdSession session) {
        if (session == null) {
            throw new IllegalStateException("The ad host's session is not initialized");
        }
        return session;
    }
}
