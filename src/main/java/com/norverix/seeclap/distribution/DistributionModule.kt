/*
 * Exposes a React Native module that gives JavaScript fixed distribution settings as constants and
 * lets it open the update dialog on the current activity.
 */
package com.norverix.seeclap.distribution

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import unnamed.UpdateManager

class DistributionModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  companion object {
    const val NAME = "SeeClapDistribution"
  }

  override fun getName() = NAME

  override fun getConstants(): Map<String, Any> = mapOf(
    "store" to "google",
    "directUpdates" to true,
    "directChannel" to "android",
    "manualUpdates" to true
  )

  @ReactMethod
  fun openUpdateSettings() {
    // When no activity is attached the call returns without doing anything.
    val activity = reactApplicationContext.currentActivity ?: return
    activity.runOnUiThread { UpdateManager.showUpdateDialog(activity) }
  }
}
