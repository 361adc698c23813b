// Stands in for react-native-vision-camera's MeteringMode, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

enum class MeteringMode(val value: Int) {
  AE(0),
  AF(1),
  AWB(2);
}
