// Stands in for react-native-vision-camera's FocusOptions, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

/** How a focus request behaves; each null leaves the camera's own choice. */
data class FocusOptions(
  val responsiveness: FocusResponsiveness?,
  val adaptiveness: SceneAdaptiveness?,
  val modes: Array<MeteringMode>?,
  val autoResetAfter: Variant_NullType_Double?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FocusOptions) return false
    return responsiveness == other.responsiveness &&
      adaptiveness == other.adaptiveness &&
      modes.contentEquals(other.modes) &&
      autoResetAfter == other.autoResetAfter
  }

  override fun hashCode(): Int =
    arrayOf<Any?>(responsiveness, adaptiveness, modes, autoResetAfter).contentDeepHashCode()
}
