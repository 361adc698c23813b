/*
 * Renders a view in four steps. It writes the request, the saved state and a holder for the
 * service binding, view state and presenter into the shared RenderRegistration. It then builds a
 * fresh RenderGraph from the parent runtime, the container, the event source, the layout factory,
 * the tracker and the view callbacks. Finally it prepares that graph's handle and renders. The
 * registration is one object reused across calls, so each render overwrites what the previous call
 * wrote.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

public final class ViewRendererFactory extends RendererBase {
    public final RuntimeHost runtime;
    public final RenderRegistration bridge;
    public final TrackNamesHolder tracker;
    public final LayoutFactory layoutFactory;
    public final EventSource eventSource;
    public final ViewTracker viewTracker;
    public final ViewGroup container;
    public final ContainerHolder loader;
    public final Presenter presenter;
    public final ConfigHolder config;

    public ViewRendererFactory(RuntimeHost runtime, RenderRegistration bridge, TrackNamesHolder tracker, LayoutFactory layoutFactory, EventSource eventSource, ViewTracker viewTracker, ViewGroup container, ContainerHolder loader, Presenter presenter, ConfigHolder config) {
        this.runtime = runtime;
        this.bridge = bridge;
        this.tracker = tracker;
        this.layoutFactory = layoutFactory;
        this.eventSource = eventSource;
        this.viewTracker = viewTracker;
        this.container = container;
        this.loader = loader;
        this.presenter = presenter;
        this.config = config;
    }

    @Override
    public final RenderResult render(RenderRequest request, Bundle state, ViewState viewState, ServiceBinding serviceBinding) {
        boolean enabled;
        RenderRegistration registration = this.bridge;
        registration.request = request;
        registration.state = state;
        registration.requestHolder = new RenderRequestHolder(18, serviceBinding, viewState, this.presenter);
        FlagKey flag = FlagRegistry.ATTACH_CONFIG;
        enabled = ((Boolean) FlagsHolder.instance.reader.getValue(flag)).booleanValue();
        // The config is attached only while the ATTACH_CONFIG flag reads true; when it is false
        // the registration keeps whatever config it already held.
        if (enabled) {
            registration.config = this.config;
        }
        // The graph runs under the host's parent runtime, not the host itself.
        RuntimeHost runtime = this.runtime.parentRuntime;
        RenderCallback renderCallback = new RenderCallback(registration);
        ViewCallback viewCallback = new ViewCallback(11, this.viewTracker, this.loader);
        Context2 context = new Context2(this.container, 21);
        LayoutFactory layoutFactory = this.layoutFactory;
        Preconditions.requireInstance(LayoutFactory.class, layoutFactory);
        TrackNamesHolder tracker = this.tracker;
        Preconditions.requireInstance(TrackNamesHolder.class, tracker);
        FlagModule flagHolder = new FlagModule(25, false);
        EventSource eventSource = this.eventSource;
        Preconditions.requireInstance(EventSource.class, eventSource);
        RenderGraph node = new RenderGraph(runtime, context, eventSource, new Factory(14), layoutFactory, renderCallback, flagHolder, tracker, viewCallback, null, null);
        // prepare must come before render, because render consumes the binder that prepare
        // returns.
        RenderHandle handle = (RenderHandle) node.handleFactory.build();
        RequestBinder requestBinder = handle.prepare();
        RenderResult result = handle.render(requestBinder);
        return result;
    }
}
