// Stands in for react-native-vision-camera's HybridCameraDeviceFactorySpec, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

import com.margelo.nitro.core.HybridObject

/** Lists the camera devices of the system. */
abstract class HybridCameraDeviceFactorySpec : HybridObject() {
  override fun toString(): String = "[HybridObject CameraDeviceFactory]"
}
