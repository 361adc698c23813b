// Stands in for react-native-vision-camera's barcode scanner BarcodeValueType, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera.barcodescanner

enum class BarcodeValueType(val value: Int) {
  UNKNOWN(0),
  CONTACT_INFO(1),
  EMAIL(2),
  ISBN(3),
  PHONE(4),
  PRODUCT(5),
  SMS(6),
  TEXT(7),
  URL(8),
  WIFI(9),
  GEO(10),
  CALENDAR_EVENT(11),
  DRIVER_LICENSE(12);
}
