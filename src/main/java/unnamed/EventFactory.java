package unnamed;

import com.facebook.react.bridge.WritableMap;

/** Builds the payload of a screen event from the tag and the transition flags. */
public interface EventFactory {
    WritableMap createEventData(int tag, boolean animated, boolean withShadow);
}
