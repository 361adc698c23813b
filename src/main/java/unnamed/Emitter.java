package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

/**
 * Sends a screen's events: the dispatcher they go through, the React context the screen lives in
 * and the id of the view the events come from.
 */
public final class Emitter {
    public final EventDispatcher dispatcher;
    public final ReactContext reactContext;
    public final int surfaceId;

    public Emitter(EventDispatcher dispatcher, ReactContext reactContext, int surfaceId) {
        this.dispatcher = dispatcher;
        this.reactContext = reactContext;
        this.surfaceId = surfaceId;
    }
}
