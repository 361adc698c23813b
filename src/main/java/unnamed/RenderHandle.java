package unnamed;

import android.view.ViewGroup;

/**
 * Renders the registration of its graph into the graph's container. The ads SDK here is a stand-in
 * that never loads an ad, so a render that has its request and container still reports that there
 * was no ad to put in it.
 */
public final class RenderHandle {
    private final RenderGraph node;

    public RenderHandle(RenderGraph node) {
        this.node = node;
    }

    /** Binds what the registration holds now. */
    public RequestBinder prepare() {
        return new RequestBinder(this.node.renderCallback.registration);
    }

    public RenderResult render(RequestBinder binder) {
        RenderResult result = new RenderResult();
        result.setSuccess(false);
        if (binder.request == null) {
            result.setError(new IllegalStateException("Render request must be set"));
        } else if (!(this.node.context.owner instanceof ViewGroup)) {
            result.setError(new IllegalStateException("No container to render into"));
        } else {
            result.setError(new IllegalStateException("No ad was loaded for this render request"));
        }
        return result;
    }
}
