package com.norverix.seeclap.testing;

import com.facebook.react.fabric.SurfaceHandlerBinding;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A React surface's handler lives in C++ (JNI `initHybrid`), where Fabric starts, lays out and
 *  shows the surface. Here the handler keeps its id and module name on its shadow; with no JS
 *  runtime the surface never runs, and its other native calls (layout constraints, display mode)
 *  do nothing, as Robolectric leaves a shadowed class's unwritten natives. */
@Implements(SurfaceHandlerBinding.class)
public class ShadowSurfaceHandlerBinding {
  private int surfaceId;
  private String moduleName;

  @Implementation protected void initHybrid(int surfaceId, String moduleName) {
    this.surfaceId = surfaceId;
    this.moduleName = moduleName;
  }

  @Implementation protected int _getSurfaceId() { return surfaceId; }

  @Implementation protected String _getModuleName() { return moduleName; }

  /** Only Fabric's C++ scheduler starts a surface, and it never runs here. */
  @Implementation protected boolean _isRunning() { return false; }
}
