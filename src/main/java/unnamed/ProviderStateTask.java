/*
 * A runnable that completes a Completer from a ProviderSession. Kind 0 resolves it with the
 * session's current state; any other kind acquires a buffer from the provider. Acquisition goes
 * ahead only while the state is ACTIVE. The provider's future is then linked to the completer,
 * recorded in pendingFutures and given cleanup tasks for cancellation and completion. INACTIVE or
 * any other state fails the completer with IllegalStateException.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProviderStateTask implements Runnable {
    public final int kind;
    public final Completer resolver;
    public final ProviderSession session;

    public ProviderStateTask(ProviderSession providerSession, Completer resolver, int i) {
        this.kind = i;
        this.session = providerSession;
        this.resolver = resolver;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.resolver.set(this.session.state);
                return;
            default:
                ProviderSession providerSession = this.session;
                SurfaceBufferProvider provider = providerSession.provider;
                Completer resolver = this.resolver;
                ProviderState state = providerSession.state;
                if (state == ProviderState.ACTIVE) {
                    ListenableFuture future = provider.acquire();
                    // The acquired future's outcome is forwarded to the completer on a direct
                    // executor, so it is passed on in the thread that completes the future.
                    FutureUtils.propagate(true, future, resolver, DirectExecutors.direct());
                    // If the caller cancels, a kind 0 cleanup task runs for this future. A kind 1
                    // task runs on the provider's executor once the future finishes.
                    resolver.addCancellationListener(new FutureCleanupTask(providerSession, future, 0), DirectExecutors.direct());
                    providerSession.pendingFutures.add(future);
                    future.addListener(new FutureCleanupTask(providerSession, future, 1), provider.executor);
                    return;
                } else if (state == ProviderState.INACTIVE) {
                    resolver.setException(new IllegalStateException("BufferProvider is not active."));
                    return;
                } else {
                    resolver.setException(new IllegalStateException("Unknown state: " + providerSession.state));
                    return;
                }
        }
    }
}
