/*
 * Holds the modules one render is built from and owns the factory of its render handles. Each
 * RenderHandle built on this graph reads the registration through renderCallback and the container
 * it renders into through context.owner.
 */
package unnamed;

/** The graph of one render: the modules it was built from, and the factory of its render handle. */
public final class RenderGraph {
    public final RuntimeHost runtime;
    public final Context2 context;
    public final EventSource eventSource;
    public final Factory factory;
    public final LayoutFactory layoutFactory;
    public final RenderCallback renderCallback;
    public final FlagModule flags;
    public final TrackNamesHolder tracker;
    public final ViewCallback viewCallback;
    public final Object extraModule;
    public final Object overrideModule;
    public final RenderHandleFactory handleFactory;

    public RenderGraph(RuntimeHost runtime, Context2 context, EventSource eventSource, Factory factory, LayoutFactory layoutFactory,
                      RenderCallback renderCallback, FlagModule flags, TrackNamesHolder tracker, ViewCallback viewCallback,
                      Object extraModule, Object overrideModule) {
        this.runtime = runtime;
        this.context = context;
        this.eventSource = eventSource;
        this.factory = factory;
        this.layoutFactory = layoutFactory;
        this.renderCallback = renderCallback;
        this.flags = flags;
        this.tracker = tracker;
        this.viewCallback = viewCallback;
        this.extraModule = extraModule;
        this.overrideModule = overrideModule;
        // The factory receives this graph while it is still being built, so this assignment comes
        // last, after every field a handle reads has been set. RenderHandleFactory only stores the
        // reference and builds handles later, on request.
        this.handleFactory = new RenderHandleFactory(this);
    }
}
