package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Cleans up after one buffer acquisition of a session. Kind 0 runs when the caller gave up on it
 * and cancels the acquisition; kind 1 runs once it is done and drops it from the pending list.
 */
public final class FutureCleanupTask implements Runnable {
    public final ProviderSession session;
    public final ListenableFuture future;
    public final int kind;

    public FutureCleanupTask(ProviderSession session, ListenableFuture future, int kind) {
        this.session = session;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.future.cancel(true);
                return;
            default:
                this.session.pendingFutures.remove(this.future);
        }
    }
}
