// Stands in for react-native-vision-camera's HybridCameraDeviceFactory, which is not built here because it needs CameraX 1.7.
package com.margelo.nitro.camera

import androidx.camera.core.CameraProvider

/** The device factory over a started camera provider. */
class HybridCameraDeviceFactory(val cameraProvider: CameraProvider) : HybridCameraDeviceFactorySpec()
