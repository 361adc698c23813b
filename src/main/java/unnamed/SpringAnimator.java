package unnamed;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import java.util.ArrayList;

/**
 * A spring-driven value applied to one property of a target. The thread's AnimationFrameHandler
 * steps it each frame; endListeners hear when it settles.
 */
public final class SpringAnimator {
    private static final ThreadLocal<AnimationFrameHandler> FRAME_HANDLER = new ThreadLocal<>();

    public final Object target;
    public final FloatPropertyCompat<Object> property;
    public final SpringModel spring;
    public float value;
    public float velocity;
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    public float pendingPosition = Float.MAX_VALUE;
    public long lastFrameTime;
    public boolean endRequested;
    public boolean running;
    public boolean startValueIsSet;
    public final ArrayList<Object> endListeners = new ArrayList<>();

    public SpringAnimator(Object target, FloatPropertyCompat<Object> property, SpringModel spring) {
        this.target = target;
        this.property = property;
        this.spring = spring;
    }

    /** The frame handler of the calling thread, made on first use. */
    public static AnimationFrameHandler getFrameHandler() {
        AnimationFrameHandler handler = FRAME_HANDLER.get();
        if (handler == null) {
            handler = new AnimationFrameHandler();
            FRAME_HANDLER.set(handler);
        }
        return handler;
    }

    public void setPropertyValue(float newValue) {
        property.setValue(target, newValue);
    }
}
