// Stands in for react-native-vision-camera's Variant_NullType_Double, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

import com.margelo.nitro.core.NullType

/** Either an explicit null or a number. */
sealed class Variant_NullType_Double {
  data class First(val value: NullType) : Variant_NullType_Double()

  data class Second(val value: Double) : Variant_NullType_Double()
}
