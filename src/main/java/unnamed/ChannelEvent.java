package unnamed;

import com.facebook.react.uimanager.events.Event;

/** A React Native event sent to one view of one surface. */
public abstract class ChannelEvent extends Event {
    public ChannelEvent(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }
}
