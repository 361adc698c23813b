// Stands in for react-native-vision-camera's barcode scanner BarcodeScannerOutputResolution, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera.barcodescanner

enum class BarcodeScannerOutputResolution(val value: Int) {
  PREVIEW(0),
  FULL(1);
}
