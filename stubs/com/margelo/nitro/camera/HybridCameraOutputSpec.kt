// Stands in for react-native-vision-camera's HybridCameraOutputSpec, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

import com.margelo.nitro.core.HybridObject

/** An output a camera session streams frames into. */
abstract class HybridCameraOutputSpec : HybridObject() {
  abstract val mediaType: MediaType
  abstract var outputOrientation: CameraOrientation
  abstract val currentResolution: Size?

  override fun toString(): String = "[HybridObject CameraOutput]"
}
