/*
 * Exposes the native startup splash to JavaScript. Each UI-side method first calls
 * SplashState.prepare() and then works on the singleton SplashState. start and reenter attach the
 * host, post drawing work to the view's renderHandler and re-arm a 20,000 ms run of
 * SplashState.stateRunnable. hide cancels that run and removes the view, and dismiss hands timing
 * to SplashState.scheduleDismiss. The pill stored by start is what reenter draws again later.
 */
package com.norverix.seeclap.splash

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import unnamed.EaseStandard
import unnamed.IntroConfig
import unnamed.PillConfig
import unnamed.SplashState

/** JS side of the native startup splash. */
class SplashModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

  /**
   * JavaScript finds this module under NAME ("SeeClapSplash").
   */
  override fun getName() = NAME

  override fun getConstants() = mapOf("available" to SplashState.available)

  /** Attaches the splash view and shows the optional pill. */
  @ReactMethod
  fun start(options: ReadableMap) {
    // Options are read on the calling bridge thread, before the hop to the UI thread. The lambda
    // only captures the finished IntroConfig.
    val config = parseIntro(options)
    UiThreadUtil.runOnUiThread {
      SplashState.prepare()
      // When attachView returns null, the block ends here: nothing is drawn and no fallback timer
      // is armed.
      val host = SplashState.attachView(keepVisible = false) ?: return@runOnUiThread
      val view = host.name
      view.renderHandler.post { view.showFrame() }
      config.pill?.let { pill ->
        SplashState.pill = pill
        val pillView = host.name
        val label = SplashState.buildLabel(host.context, pill)
        // Copied to a local so the posted lambda captures a plain Long.
        val pillFadeInMs = config.pillFadeInMs
        pillView.renderHandler.post { pillView.showPill(label, pillFadeInMs) }
      }
      // Fallback run of the state runnable after 20 s.
      host.removeCallbacks(SplashState.stateRunnable)
      // Removing the runnable first makes a repeated start reset the 20 s timer instead of queuing
      // two runs.
      host.postDelayed(SplashState.stateRunnable, 20_000L)
    }
  }

  /** Cancels the pending state runnable and removes the splash view. */
  @ReactMethod
  fun hide() = UiThreadUtil.runOnUiThread {
    SplashState.prepare()
    // If hostView is null the cancel is skipped, but removeView still runs.
    SplashState.hostView?.removeCallbacks(SplashState.stateRunnable)
    SplashState.removeView()
  }

  /** Shows the splash again and fades its fallback views in. */
  @ReactMethod
  fun reenter(fadeInMs: Double) = UiThreadUtil.runOnUiThread {
    // The JavaScript number arrives as a Double, and toLong truncates it, e.g. 250.9 becomes 250.
    val fadeIn = fadeInMs.toLong()
    SplashState.prepare()
    // Unlike start, this passes keepVisible = true.
    val host = SplashState.attachView(keepVisible = true) ?: return@runOnUiThread
    val view = host.name
    view.renderHandler.post { view.showFrame() }
    // The render steps are posted in a fixed order: frame, calibrate, pill, seekToStart, then
    // completeSeek with the fade.
    view.renderHandler.post { view.calibrate() }
    SplashState.pill?.let { pill ->
      val label = SplashState.buildLabel(host.context, pill)
      // The pill comes from an earlier start and is shown with no fade. If start never had a pill,
      // none is drawn.
      view.renderHandler.post { view.showPill(label, 0L) }
    }
    view.renderHandler.post { view.seekToStart() }
    view.renderHandler.post { view.completeSeek(fadeIn) }
    for (fallback in host.fallbackViews) {
      // The running animation is cancelled so it cannot fight the new alpha.
      fallback.animate().cancel()
      // A fadeIn of zero or less, such as -5 after truncation, skips the animation and shows the
      // view at full alpha.
      if (fadeIn > 0) {
        fallback.alpha = 0f
        fallback.animate()
          .alpha(1f)
          .setStartDelay(0L)
          .setDuration(fadeIn)
          .setInterpolator(EaseStandard)
          .start()
      } else {
        fallback.alpha = 1f
      }
    }
    host.removeCallbacks(SplashState.stateRunnable)
    host.postDelayed(SplashState.stateRunnable, 20_000L)
  }

  /** Schedules the dismissal; the promise resolves with the callback's result. */
  @ReactMethod
  fun dismiss(delayMs: Double, fadeMs: Double, promise: Promise) =
    UiThreadUtil.runOnUiThread {
      // Delay and fade are truncated to Long. The promise settles only when scheduleDismiss calls
      // the callback, and it resolves with that Boolean.
      SplashState.scheduleDismiss(
        delayMs.toLong(), fadeMs.toLong()
      ) { finished: Boolean -> promise.resolve(finished) }
    }

  @ReactMethod
  fun mark(text: String) {
    // take(200) caps the logged text at 200 characters.
    Log.i(STARTUP_TAG, text.take(200))
  }

  /**
   * pillFadeInMs defaults to 300. A missing "pill" key or a null map leaves pill null, so start
   * draws no pill.
   */
  private fun parseIntro(options: ReadableMap) = IntroConfig(
    number(options, "pillFadeInMs", 300.0).toLong(),
    if (options.hasKey("pill")) options.getMap("pill")?.let(::parsePill) else null,
  )

  private fun parsePill(pill: ReadableMap) = PillConfig(
    text = if (pill.hasKey("text")) pill.getString("text").orEmpty() else "",
    textColor = color(pill, "textColor", 0xFF48484D.toInt()),
    backgroundColor = color(pill, "backgroundColor", 0x13FFFFFF),
    fontSize = number(pill, "fontSize", 14.0).toFloat(),
    fontWeight = number(pill, "fontWeight", 600.0).toInt(),
    paddingVertical = number(pill, "padding", 11.0).toFloat(),
    paddingHorizontal = number(pill, "paddingHorizontal", 18.0).toFloat(),
    spinnerSize = number(pill, "spinnerSize", 17.0).toFloat(),
    gap = number(pill, "gap", 9.0).toFloat(),
    minWidth = number(pill, "minWidth", 0.0).toFloat(),
    bottom = number(pill, "bottom", 24.0).toFloat(),
  )

  private fun color(map: ReadableMap, key: String, fallback: Int) =
    if (map.hasKey(key) && !map.isNull(key)) map.getDouble(key).toLong().toInt() else fallback

  private fun number(map: ReadableMap, key: String, fallback: Double) =
    if (map.hasKey(key) && !map.isNull(key)) map.getDouble(key) else fallback

  companion object {
    const val NAME = "SeeClapSplash"
    const val STARTUP_TAG = "SeeClapStartup"
  }
}
