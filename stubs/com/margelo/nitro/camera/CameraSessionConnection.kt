// Stands in for react-native-vision-camera's CameraSessionConnection, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

/** One camera a session connects: the input it reads from. */
data class CameraSessionConnection(val input: CameraDeviceOrPosition)
