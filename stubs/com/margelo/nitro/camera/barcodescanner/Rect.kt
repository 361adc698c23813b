// Stands in for react-native-vision-camera's barcode scanner Rect, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera.barcodescanner

/** A box in the frame's coordinates, given by its four edges. */
data class Rect(val left: Double, val right: Double, val top: Double, val bottom: Double)
