/*
 * A React Native UI event for one screen, sent under the name given at construction. Its payload
 * is not stored: the EventFactory builds it from the saved tag, animated and withShadow values
 * only when React Native asks for the event data.
 */
package unnamed;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

/**
 * A screen's event by name: its payload comes from the factory, given the tag and the
 * transition's flags.
 */
public final class ScreenEvent extends Event<ScreenEvent> {
    private final String eventName;
    private final int tag;
    private final boolean animated;
    private final boolean withShadow;
    private final EventFactory eventFactory;

    public ScreenEvent(int surfaceId, int viewId, String eventName, int tag, boolean animated, boolean withShadow, EventFactory eventFactory) {
        // surfaceId and viewId go to React Native's Event, which uses them to route the event to
        // the view.
        super(surfaceId, viewId);
        this.eventName = eventName;
        this.tag = tag;
        this.animated = animated;
        this.withShadow = withShadow;
        this.eventFactory = eventFactory;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    @Override
    protected WritableMap getEventData() {
        return this.eventFactory.createEventData(this.tag, this.animated, this.withShadow);
    }
}
