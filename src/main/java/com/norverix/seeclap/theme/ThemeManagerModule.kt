/*
 * Keeps the app's appearance index (0, 1 or 2) in private preferences and applies it as the
 * AppCompat default night mode. initialize sets tvLaunchTheme from ThemeStorage. A non-null value
 * means a fixed TV theme: getCurrentTheme reports it, setCurrentTheme does nothing, and
 * restartWithTvTheme is the only way to change it. That method commits a new TV value and restarts
 * through TvThemeRestartActivity.
 */
package com.norverix.seeclap.theme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.common.LifecycleState
import unnamed.ThemeStorage

class ThemeManagerModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {
  /**
   * Blocks a second restart while one is under way. It is cleared only when the restart call
   * throws.
   */
  private var restartPending = false

  override fun getName() = NAME

  override fun getConstants() =
    mapOf("tvLaunchTheme" to tvLaunchTheme)

  @ReactMethod
  fun getCurrentTheme(promise: Promise) {
    // A fixed TV theme takes precedence. Otherwise the stored index is used, or 0 when nothing is
    // stored.
    val mode = tvLaunchTheme
      ?: reactApplicationContext
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        .getInt(KEY, 0)
    promise.resolve(mode)
  }

  @ReactMethod
  fun setCurrentTheme(index: Int) {
    // The call is ignored under a fixed TV theme or when the index is outside 0..2.
    if (tvLaunchTheme != null || index < 0 || index > 2) return
    reactApplicationContext
      .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      .edit()
      .putInt(KEY, index)
      .apply()
    // Native night-mode value for the stored index.
    val nativeMode = when (index) {
      // These values match AppCompatDelegate's MODE_NIGHT_NO (1), MODE_NIGHT_YES (2) and
      // MODE_NIGHT_FOLLOW_SYSTEM (-1), so index 0 follows the system.
      1 -> 1
      2 -> 2
      else -> -1
    }
    // setDefaultNightMode always runs on the UI thread. It runs inline when the call is already
    // there.
    if (UiThreadUtil.isOnUiThread()) AppCompatDelegate.setDefaultNightMode(nativeMode)
    else UiThreadUtil.runOnUiThread { AppCompatDelegate.setDefaultNightMode(nativeMode) }
  }

  @ReactMethod
  fun restartWithTvTheme(index: Int, promise: Promise) {
    val launchTheme = tvLaunchTheme
    // The call is allowed only under a fixed TV theme and only for 1 or 2. Index 0 is rejected.
    if (launchTheme == null || index !in 1..2) {
      promise.reject("TV_ONLY", "A fixed TV appearance is required")
      return
    }
    UiThreadUtil.runOnUiThread {
      // Asking for the current launch theme, or calling again while a restart is pending, resolves
      // without doing anything.
      if (index == launchTheme || restartPending) {
        promise.resolve(null)
        return@runOnUiThread
      }
      val activity = reactApplicationContext.currentActivity
      // The restart needs a live activity in the RESUMED state.
      if (activity == null || activity.isFinishing || activity.isDestroyed ||
        reactApplicationContext.lifecycleState != LifecycleState.RESUMED
      ) {
        promise.reject("THEME_SAVE_FAILED", "No foreground activity")
        return@runOnUiThread
      }
      val saved = activity
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        .edit()
        .putInt(TV_KEY, index)
        .commit()
      if (!saved) {
        promise.reject("THEME_SAVE_FAILED", "Could not save TV appearance")
        return@runOnUiThread
      }
      try {
        // The flag is set before the restart call, so a second request cannot slip in.
        restartPending = true
        TvThemeRestartActivity.restart(activity)
        promise.resolve(null)
      } catch (e: RuntimeException) {
        restartPending = false
        promise.reject("THEME_RESTART_FAILED", e)
      }
    }
  }

  companion object {
    const val NAME = "ThemeManager"

    @JvmField
    var tvLaunchTheme: Int? = null

    private const val PREFS_NAME = "seeclap_theme"
    private const val KEY = "current_theme_app"
    private const val TV_KEY = "tv_fixed_theme"

    /** Applies the stored theme. */
    @JvmStatic
    fun initialize(context: Context) {
      // A null result means no fixed TV theme.
      tvLaunchTheme = ThemeStorage.applyStored(context)
    }
  }

}
