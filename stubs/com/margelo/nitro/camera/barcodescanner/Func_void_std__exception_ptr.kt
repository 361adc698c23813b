// Stands in for react-native-vision-camera's barcode scanner Func_void_std__exception_ptr, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera.barcodescanner

/** The callback that receives a scan error. */
fun interface Func_void_std__exception_ptr : (Throwable) -> Unit {
  override fun invoke(error: Throwable)
}
