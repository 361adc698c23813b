package com.norverix.seeclap.testing;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** A SurfaceView's holder hands out the view's surface, which the system's compositor makes valid
 *  once the view is in a window, telling the holder's callbacks. The JVM has no compositor, and
 *  Robolectric's holder hands out no surface at all. Tests of a view that draws into one install
 *  this (@Config(shadows = ...)): the surface is made valid when the view is attached to a window. */
@Implements(SurfaceView.class)
public class ShadowWindowSurfaceView extends ShadowSurfaceView {
  private final Holder holder = new Holder();

  @Implementation @Override protected SurfaceHolder getHolder() {
    return holder;
  }

  @Implementation @Override protected void onAttachedToWindow() {
    holder.surface = new Surface();
    for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
  }

  private static final class Holder extends FakeSurfaceHolder {
    private Surface surface = new Surface();

    Holder() {
      surface.release();
    }

    @Override public Surface getSurface() {
      return surface;
    }
  }
}
