// Stands in for react-native-vision-camera's MediaType, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

enum class MediaType(val value: Int) {
  VIDEO(0),
  DEPTH(1),
  METADATA(2),
  OTHER(3);
}
