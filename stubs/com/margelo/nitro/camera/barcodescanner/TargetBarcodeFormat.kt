// Stands in for react-native-vision-camera's barcode scanner TargetBarcodeFormat, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera.barcodescanner

enum class TargetBarcodeFormat(val value: Int) {
  CODE_128(0),
  CODE_39(1),
  CODE_93(2),
  CODABAR(3),
  DATA_MATRIX(4),
  EAN_13(5),
  EAN_8(6),
  ITF(7),
  QR_CODE(8),
  UPC_A(9),
  UPC_E(10),
  PDF_417(11),
  AZTEC(12),
  ALL_FORMATS(13);
}
