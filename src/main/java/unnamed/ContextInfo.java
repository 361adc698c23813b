package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;

/** The React application context a pending call is submitted for. */
public final class ContextInfo {
    public final ReactApplicationContext context;

    private ContextInfo(ReactApplicationContext context) {
        this.context = context;
    }

    /** A null context is refused here rather than when the call runs. */
    public static ContextInfo of(ReactApplicationContext context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        return new ContextInfo(context);
    }
}
