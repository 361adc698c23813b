// Stands in for react-native-vision-camera's HybridCameraDeviceSpec, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

import com.margelo.nitro.core.HybridObject

/** A camera device that a session can open. */
abstract class HybridCameraDeviceSpec : HybridObject() {
  override fun toString(): String = "[HybridObject CameraDevice]"
}
