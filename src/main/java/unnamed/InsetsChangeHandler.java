/*
 * Acts as a three-argument function reference to handleOnInsetsChange. When invoked with a
 * safe-area provider view, its edge insets and its frame, it sends an insets-change event through
 * the React event dispatcher of the provider's context. The event carries the surface id and the
 * view id.
 */
package unnamed;

import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

public final class InsetsChangeHandler extends FunctionReferenceBase implements TriFunction {
  public static final InsetsChangeHandler handleInsetsChangeFunction =
          new InsetsChangeHandler(3, com.th3rdwave.safeareacontext.SafeAreaProviderManagerKt.class, "handleOnInsetsChange", "handleOnInsetsChange(Lcom/th3rdwave/safeareacontext/SafeAreaProvider;Lcom/th3rdwave/safeareacontext/EdgeInsets;Lcom/th3rdwave/safeareacontext/Rect;)V", 1);

  @Override
  public final Object invoke(Object providerArg, Object insetsArg, Object frameArg) {
    com.th3rdwave.safeareacontext.SafeAreaProvider provider = (com.th3rdwave.safeareacontext.SafeAreaProvider) providerArg;
    com.th3rdwave.safeareacontext.EdgeInsets insets = (com.th3rdwave.safeareacontext.EdgeInsets) insetsArg;
    com.th3rdwave.safeareacontext.Rect frame = (com.th3rdwave.safeareacontext.Rect) frameArg;
    // The cast throws ClassCastException if the provider's context is not a ReactContext.
    ReactContext reactContext = (ReactContext) provider.getContext();
    int id = ((View) provider).getId();
    EventDispatcher eventDispatcher = ReactEventHelper.getEventDispatcher(reactContext);
    // With no dispatcher the event is dropped, and invoke still returns the Unit result.
    if (eventDispatcher != null) {
      eventDispatcher.dispatchEvent(new com.th3rdwave.safeareacontext.InsetsChangeEvent(ReactEventHelper.getSurfaceId(reactContext), id, insets, frame));
    }
    return UnitResult.INSTANCE;
  }

  public InsetsChangeHandler(int i, Class cls, String str, String str2, int i2) {
    super(i, cls, str, str2, i2);
  }
}
