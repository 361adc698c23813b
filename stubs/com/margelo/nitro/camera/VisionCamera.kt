// Stands in for react-native-vision-camera's VisionCamera, which is not built here because it needs CameraX 1.7.
// camera-lifecycle (ProcessCameraProvider) is not in the build either: the provider is CameraX itself.
package com.margelo.nitro.camera

import android.content.Context
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraProvider
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraX
import androidx.camera.core.CameraXConfig
import androidx.camera.core.concurrent.CameraCoordinator
import com.facebook.react.bridge.ReactApplicationContext
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.margelo.nitro.NitroModules
import com.margelo.nitro.core.HybridObject

/** The camera module's entry: the app context and the process's camera provider. */
class VisionCamera : HybridObject() {
  val context: ReactApplicationContext
    get() = NitroModules.applicationContext ?: throw Error("No ApplicationContext set!")

  /** Completes with the camera provider once CameraX has started; fails when it cannot start. */
  val cameraProviderFuture: ListenableFuture<CameraProvider> = CameraXProvider.getInstance(context)
}

/** A camera provider over one CameraX instance, shared by the whole process. */
private class CameraXProvider(private val cameraX: CameraX) : CameraProvider {
  companion object {
    private var instance: ListenableFuture<CameraProvider>? = null

    @Synchronized
    fun getInstance(context: Context): ListenableFuture<CameraProvider> {
      instance?.let { return it }
      val cameraX = CameraX(context.applicationContext, CameraXConfig.Provider { Camera2Config.defaultConfig() })
      val future =
        Futures.transform(
          cameraX.initializeFuture,
          { CameraXProvider(cameraX) as CameraProvider },
          MoreExecutors.directExecutor(),
        )
      instance = future
      // A failed start is not kept, so a later call tries again.
      future.addListener({
        if (!future.isCancelled) {
          try {
            future.get()
          } catch (e: Exception) {
            synchronized(CameraXProvider) { if (instance === future) instance = null }
          }
        }
      }, MoreExecutors.directExecutor())
      return future
    }
  }

  override val availableCameraInfos: List<CameraInfo>
    get() = cameraX.cameraRepository.cameras.map { it.cameraInfo }

  override val availableConcurrentCameraInfos: List<List<CameraInfo>>
    get() {
      val coordinator = cameraX.cameraFactory.cameraCoordinator ?: return emptyList()
      val infos = availableCameraInfos
      return coordinator.concurrentCameraSelectors.map { selectors -> selectors.flatMap { it.filter(infos) } }
    }

  override val isConcurrentCameraModeOn: Boolean
    get() = cameraX.cameraFactory.cameraCoordinator?.cameraOperatingMode == CameraCoordinator.CAMERA_OPERATING_MODE_CONCURRENT

  override fun hasCamera(cameraSelector: CameraSelector): Boolean =
    cameraSelector.filter(availableCameraInfos).isNotEmpty()
}
