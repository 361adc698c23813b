package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * One client's link to a buffer provider: the provider's state as last reported, and the
 * acquisitions still pending.
 */
public final class ProviderSession {
    public final SurfaceBufferProvider provider;
    public ProviderState state = ProviderState.INACTIVE;
    public final List<ListenableFuture> pendingFutures = new ArrayList<>();

    public ProviderSession(SurfaceBufferProvider provider) {
        this.provider = provider;
    }
}
