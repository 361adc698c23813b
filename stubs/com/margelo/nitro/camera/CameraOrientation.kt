// Stands in for react-native-vision-camera's CameraOrientation, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

enum class CameraOrientation(val value: Int) {
  UP(0),
  RIGHT(1),
  DOWN(2),
  LEFT(3);
}
