// Stands in for react-native-vision-camera's barcode scanner HybridBarcodeSpec, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera.barcodescanner

import com.margelo.nitro.core.ArrayBuffer
import com.margelo.nitro.core.HybridObject

/** One barcode found in a frame. */
abstract class HybridBarcodeSpec : HybridObject() {
  abstract val format: BarcodeFormat
  abstract val boundingBox: Rect
  abstract val cornerPoints: Array<Point>
  abstract val displayValue: String?
  abstract val rawBytes: ArrayBuffer?
  abstract val rawValue: String?
  abstract val valueType: BarcodeValueType

  override fun toString(): String = "[HybridObject Barcode]"
}
