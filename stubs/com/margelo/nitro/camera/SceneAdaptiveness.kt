// Stands in for react-native-vision-camera's SceneAdaptiveness, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

enum class SceneAdaptiveness(val value: Int) {
  CONTINUOUS(0),
  LOCKED(1);
}
