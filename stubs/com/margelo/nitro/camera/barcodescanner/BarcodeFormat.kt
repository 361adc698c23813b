// Stands in for react-native-vision-camera's barcode scanner BarcodeFormat, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera.barcodescanner

enum class BarcodeFormat(val value: Int) {
  UNKNOWN(0),
  CODE_128(1),
  CODE_39(2),
  CODE_93(3),
  CODABAR(4),
  DATA_MATRIX(5),
  EAN_13(6),
  EAN_8(7),
  ITF(8),
  QR_CODE(9),
  UPC_A(10),
  UPC_E(11),
  PDF_417(12),
  AZTEC(13);
}
