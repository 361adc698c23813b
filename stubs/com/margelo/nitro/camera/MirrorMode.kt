// Stands in for react-native-vision-camera's MirrorMode, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

enum class MirrorMode(val value: Int) {
  ON(0),
  OFF(1),
  AUTO(2);
}
