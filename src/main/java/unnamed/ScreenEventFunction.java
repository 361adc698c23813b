/*
 * Dispatches a screen event for a given fragment: the function holds the event spec, the animated
 * and shadow flags and a factory, and each invoke builds one ScreenEvent through the fragment's
 * emitter and returns Unit.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenEventFunction implements Function1 {

    public final EventSpec eventSpec;
    public final boolean animated;
    public final boolean withShadow;

    public final EventFactory eventFactory;

    public ScreenEventFunction(EventSpec eventSpec, boolean animated, boolean withShadow, EventFactory eventFactory) {
        this.eventSpec = eventSpec;
        this.animated = animated;
        this.withShadow = withShadow;
        this.eventFactory = eventFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        ScreenFragment screenFragment = (ScreenFragment) obj;
        Objects.requireNonNull(screenFragment);
        EventSpec eventSpec = this.eventSpec;
        Objects.requireNonNull(eventSpec);
        Emitter emitter = screenFragment.getEventEmitter$react_native_screens_release();
        String str = eventSpec.eventName;
        int i = eventSpec.viewTag;
        Objects.requireNonNull(emitter);
        Objects.requireNonNull(str);
        ((EventDispatcher) emitter.dispatcher).dispatchEvent(new ScreenEvent(ContextUtils.getSurfaceId((ReactContext) emitter.reactContext), emitter.surfaceId, str, i, this.animated, this.withShadow, this.eventFactory));
        return Unit.INSTANCE;
    }
}
