package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;

/**
 * Sends a direct event from a native view to JS. View managers export "onX" events under the
 * name "topX", so an "onX" name is sent as "topX"; a name not starting with "on" is sent as is.
 */
public final class EventDispatcher3 {
    private EventDispatcher3() {
    }

    public static void dispatch(ReactContext context, int viewId, String name, WritableMap payload) {
        EventDispatcher dispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, viewId);
        if (dispatcher == null) {
            // No UI manager for this view (for example after the surface was torn down).
            return;
        }
        String eventName = name.startsWith("on") ? "top" + name.substring(2) : name;
        dispatcher.dispatchEvent(new ViewEvent(UIManagerHelper.getSurfaceId(context), viewId, eventName, payload));
    }

    /** One named event with its payload; events are never coalesced. */
    public static final class ViewEvent extends Event<ViewEvent> {
        private final String eventName;
        private final WritableMap payload;

        public ViewEvent(int surfaceId, int viewId, String eventName, WritableMap payload) {
            super(surfaceId, viewId);
            this.eventName = eventName;
            this.payload = payload;
        }

        @Override
        public String getEventName() {
            return this.eventName;
        }

        @Override
        public boolean canCoalesce() {
            return false;
        }

        @Override
        protected WritableMap getEventData() {
            return this.payload;
        }
    }
}
