package unnamed;

import android.content.Context;

/** What an ads component runs in: its context, measurement, renderer, session and request. */
public interface ServiceScope {
    Context getContext();

    MultiFacetDispatcher getMeasurement();

    RendererHandle getRenderer();

    AdSession getAdSession();

    RequestInfo getRequestInfo();
}
