package com.norverix.seeclap.testing;

import com.facebook.react.fabric.SurfaceHandlerBinding;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A React surface's handler lives in C++ (JNI `initHybrid`), where Fabric starts, lays out and
 *  shows the surface. Here the handler keeps its id, module name and display mode on its shadow;
 *  with no JS runtime the surface never runs, so layout constraints have nothing to lay out. */
@Implements(SurfaceHandlerBinding.class)
public class ShadowSurfaceHandlerBinding {
  private int surfaceId;
  private String moduleName;
  private int displayMode;

  @Implementation protected void initHybrid(int surfaceId, String moduleName) {
    this.surfaceId = surfaceId;
    this.moduleName = moduleName;
  }

  @Implementation protected int _getSurfaceId() { return surfaceId; }

  @Implementation protected String _getModuleName() { return moduleName; }

  /** Only Fabric's C++ scheduler starts a surface, and it never runs here. */
  @Implementation protected boolean _isRunning() { return false; }

  @Implementation protected void setLayoutConstraintsNative(float minWidth, float maxWidth, float minHeight,
      float maxHeight, float offsetX, float offsetY, boolean doLeftAndRightSwapInRTL, boolean isRTL,
      float pixelDensity, float fontScale) {}

  @Implementation protected void setDisplayMode(int mode) { displayMode = mode; }
}
