package unnamed;

import com.facebook.react.uimanager.events.Event;

/** A React Native event sent to one view of one surface. */
public abstract class ChannelEvent extends Event {
    public ChannelEvent(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }

    /** An event for the view with this tag, its surface left for the dispatcher to find. */
    public ChannelEvent(int viewTag) {
        super(viewTag);
    }
}
