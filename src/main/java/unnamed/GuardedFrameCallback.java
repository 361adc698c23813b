/*
 * Choreographer frame callback that runs the subclass's doFrameGuarded and passes any
 * RuntimeException to the React context's JS exception handler, which is looked up once at
 * construction.
 */
package unnamed;

import android.view.Choreographer;

import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReactContext;

public abstract class GuardedFrameCallback implements Choreographer.FrameCallback {
    private final JSExceptionHandler exceptionHandler;

    public GuardedFrameCallback(ReactContext reactContext) {
        JSExceptionHandler exceptionHandler = reactContext.getExceptionHandler();
        this.exceptionHandler = exceptionHandler;
    }

    public abstract void doFrameGuarded(long j);

    @Override
    public void doFrame(long j) {
        try {
            // Only RuntimeException is caught; an Error still propagates out of doFrame.
            doFrameGuarded(j);
        } catch (RuntimeException e) {
            this.exceptionHandler.handleException(e);
        }
    }
}
