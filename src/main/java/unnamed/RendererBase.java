package unnamed;

import android.os.Bundle;

/** Renders one ad request into its views; each renderer builds the graph its kind of ad needs. */
public abstract class RendererBase {
    public abstract RenderResult render(RenderRequest request, Bundle state, ViewState viewState, ServiceBinding serviceBinding);
}
