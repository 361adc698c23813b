// Stands in for react-native-vision-camera's HybridCameraControllerSpec, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

import com.margelo.nitro.core.HybridObject
import com.margelo.nitro.core.Promise

/** Controls a connected camera. */
abstract class HybridCameraControllerSpec : HybridObject() {
  /** Focuses (and meters, as [options] say) at [point]; settles once the camera has done so. */
  abstract fun focusTo(point: HybridMeteringPointSpec, options: FocusOptions): Promise<Unit>

  override fun toString(): String = "[HybridObject CameraController]"
}
