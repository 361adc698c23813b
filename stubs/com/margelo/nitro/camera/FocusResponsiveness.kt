// Stands in for react-native-vision-camera's FocusResponsiveness, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

enum class FocusResponsiveness(val value: Int) {
  STEADY(0),
  SNAPPY(1);
}
