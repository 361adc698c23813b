// Stands in for react-native-vision-camera's barcode scanner Point, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera.barcodescanner

/** A point in the frame's coordinates. */
data class Point(val x: Double, val y: Double)
