// Stands in for react-native-vision-camera's TargetCameraPosition, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

enum class TargetCameraPosition(val value: Int) {
  EXTERNAL(0),
  FRONT(1),
  BACK(2);
}
