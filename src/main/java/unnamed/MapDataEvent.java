/*
 * React Native event that carries a name and a WritableMap payload for a view tag and coalescing
 * key. The two constructors take the same values in different orders. They differ only in the kind
 * they record: 1 for the tag-first form, 0 for the name-first form.
 */
package unnamed;

import com.facebook.react.bridge.WritableMap;

public final class MapDataEvent extends ChannelEvent {
    public final int kind;
    public final String eventName;
    public final WritableMap eventData;

    public MapDataEvent(int viewTag, int coalescingKey, String eventName, WritableMap eventData) {
        super(viewTag, coalescingKey);
        this.kind = 1;
        this.eventName = eventName;
        this.eventData = eventData;
    }

    public MapDataEvent(String eventName, WritableMap eventData, int viewTag, int coalescingKey) {
        super(viewTag, coalescingKey);
        this.kind = 0;
        this.eventName = eventName;
        this.eventData = eventData;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    @Override
    public WritableMap getEventData() {
        return this.eventData;
    }
}
