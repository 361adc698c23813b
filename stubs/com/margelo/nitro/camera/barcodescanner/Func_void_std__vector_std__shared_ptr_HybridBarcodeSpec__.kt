// Stands in for react-native-vision-camera's barcode scanner Func_void_std__vector_std__shared_ptr_HybridBarcodeSpec__, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera.barcodescanner

/** The callback that receives the barcodes found in one frame. */
fun interface Func_void_std__vector_std__shared_ptr_HybridBarcodeSpec__ : (Array<HybridBarcodeSpec>) -> Unit {
  override fun invoke(barcodes: Array<HybridBarcodeSpec>)
}
