package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

/**
 * Tells JS that a view's press state changed, for instance to 1 when a key press held on it is
 * let go because focus moved away. Each change counts, so these events are never coalesced.
 */
public final class ViewStateEvent extends Event<ViewStateEvent> {
    public final int state;

    public ViewStateEvent(int surfaceId, int viewId, int state) {
        super(surfaceId, viewId);
        this.state = state;
    }

    @Override
    public String getEventName() {
        return "topViewStateChange";
    }

    @Override
    public boolean canCoalesce() {
        return false;
    }

    @Override
    protected WritableMap getEventData() {
        WritableMap data = Arguments.createMap();
        data.putInt("state", this.state);
        return data;
    }
}
