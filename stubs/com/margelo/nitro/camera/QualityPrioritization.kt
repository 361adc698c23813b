// Stands in for react-native-vision-camera's QualityPrioritization, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

enum class QualityPrioritization(val value: Int) {
  SPEED(0),
  BALANCED(1),
  QUALITY(2);
}
