// Stands in for react-native-vision-camera's HybridMeteringPointSpec, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

import com.margelo.nitro.core.HybridObject

/** A point of the preview that focus and exposure metering aim at. */
abstract class HybridMeteringPointSpec : HybridObject() {
  override fun toString(): String = "[HybridObject MeteringPoint]"
}
