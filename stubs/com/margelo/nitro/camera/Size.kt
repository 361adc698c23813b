// Stands in for react-native-vision-camera's Size, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

/** A width and height in pixels. */
data class Size(val width: Double, val height: Double)
