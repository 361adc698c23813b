package unnamed;

import android.content.Context;

/**
 * An ads client as the graph provides it: its settings, what it depends on, where it schedules its
 * work, and either the Context it runs in or the binding to its service. The Context forms are
 * told apart by variant, 0 or 1; the binding form has variant -1.
 */
public final class ProvidedClient {
    public final ClientSettings settings;
    public final ClientDependency dependency;
    public final Context context;
    public final ClientBinding binding;
    public final ClientScheduler scheduler;
    public final int variant;

    public ProvidedClient(ClientSettings settings, ClientDependency dependency, Context context, ClientScheduler scheduler, int variant) {
        this.settings = settings;
        this.dependency = dependency;
        this.context = context;
        this.binding = null;
        this.scheduler = scheduler;
        this.variant = variant;
    }

    public ProvidedClient(ClientSettings settings, ClientDependency dependency, ClientBinding binding, ClientScheduler scheduler) {
        this.settings = settings;
        this.dependency = dependency;
        this.context = null;
        this.binding = binding;
        this.scheduler = scheduler;
        this.variant = -1;
    }
}
