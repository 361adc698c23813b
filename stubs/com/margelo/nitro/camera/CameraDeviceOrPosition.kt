// Stands in for react-native-vision-camera's CameraDeviceOrPosition, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

/** A session's input: either a given camera device or the position to find one at. */
sealed class CameraDeviceOrPosition {
  data class First(val value: HybridCameraDeviceSpec) : CameraDeviceOrPosition()

  data class Second(val value: TargetCameraPosition) : CameraDeviceOrPosition()
}
