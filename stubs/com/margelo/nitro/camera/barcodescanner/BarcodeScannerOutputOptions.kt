// Stands in for react-native-vision-camera's barcode scanner BarcodeScannerOutputOptions, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera.barcodescanner

/** What a barcode scanner output looks for, at which resolution, and whom it tells. */
data class BarcodeScannerOutputOptions(
  val barcodeFormats: Array<TargetBarcodeFormat>,
  val outputResolution: BarcodeScannerOutputResolution?,
  val onBarcodeScanned: Func_void_std__vector_std__shared_ptr_HybridBarcodeSpec__,
  val onError: Func_void_std__exception_ptr,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BarcodeScannerOutputOptions) return false
    return barcodeFormats.contentEquals(other.barcodeFormats) &&
      outputResolution == other.outputResolution &&
      onBarcodeScanned == other.onBarcodeScanned &&
      onError == other.onError
  }

  override fun hashCode(): Int =
    arrayOf<Any?>(barcodeFormats, outputResolution, onBarcodeScanned, onError).contentDeepHashCode()
}
