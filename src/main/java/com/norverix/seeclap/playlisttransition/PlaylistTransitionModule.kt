/*
 * React Native module that drives the playlist transition from JavaScript and measures views on
 * screen for it. begin, bindOpening and consumeCovered move a single pending entry through its
 * phases while holding the shared transitionState lock. Work that touches views is posted to
 * mainHandler or run on the UI thread, and progress goes back to JavaScript through promises or
 * SeeClapPlaylistTransitionEvent events. A weak moduleRef points at the live module instance, and
 * memory-pressure callbacks cancel idle image decodes.
 */
package com.norverix.seeclap.playlisttransition

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.graphics.RectF
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.lang.ref.WeakReference
import unnamed.DecodeTracker
import unnamed.DelayedTask2
import unnamed.DensityUtils
import unnamed.PendingEntry
import unnamed.PlaylistBackTransition
import unnamed.PlaylistBackTransition.mainHandler
import unnamed.PlaylistBackTransition.moduleRef
import unnamed.PlaylistBackTransition.transitionState
import unnamed.ScrubTask
import unnamed.TaskRunner2
import unnamed.TransitionStarter
import unnamed.ViewMatrix
import unnamed.ViewUtils

class PlaylistTransitionModule(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context), ComponentCallbacks2 {
  override fun getName(): String = "SeeClapPlaylistTransition"

  override fun getConstants(): Map<String, Any> = mapOf("available" to true)

  override fun initialize() {
    super.initialize()
    // Registers this instance as the live module and subscribes it to memory callbacks; invalidate
    // undoes both.
    moduleRef = WeakReference(this)
    context.registerComponentCallbacks(this)
  }

  override fun invalidate() {
    // Only the instance that is still registered clears the reference, so a newer module instance
    // is left in place.
    if (moduleRef.get() === this) {
      moduleRef.clear()
      val id = transitionState.current()?.takeIf { it.phase != "disposed" }?.id
      id?.let { transitionState.abort(it, "bridgeLost") }
      // The task is posted even when no transition was active, in which case id is null.
      mainHandler.post(DelayedTask2(id, 3))
    }
    context.unregisterComponentCallbacks(this)
    super.invalidate()
  }

  @ReactMethod
  fun addListener(eventName: String) = Unit

  @Suppress("UNUSED_PARAMETER")
  @ReactMethod
  fun removeListeners(count: Double) = Unit

  @ReactMethod
  fun measureFocused(promise: Promise) {
    UiThreadUtil.runOnUiThread {
      val focused = context.currentActivity?.currentFocus
      // Resolves with the on-screen box of the largest visible image under the focused view, or
      // null when there is none.
      promise.resolve(focused?.let(::largestShownImage)?.let(::measureOnScreen))
    }
  }

  @ReactMethod
  fun measureSource(reactTag: Int, promise: Promise) {
    UiThreadUtil.runOnUiThread {
      // The React tag is looked up as an Android view id under the current activity's decor view.
      val view = context.currentActivity?.window?.decorView?.findViewById<View>(reactTag)
      promise.resolve(measureOnScreen(view))
    }
  }

  @ReactMethod
  fun begin(options: ReadableMap, promise: Promise) {
    val id = options.getString("id").orEmpty()
    val sourceId = options.getString("sourceId").orEmpty()
    val assetGeneration = options.getString("assetGeneration").orEmpty()
    val motion = options.getString("motion")?.takeIf { it in listOf("zoom", "fade", "none") } ?: "none"
    val requestedGrowMs = if (options.hasKey("growMs")) options.getDouble("growMs") else 560.0
    // Clamped to 0–560 ms, so 900 becomes 560 and -5 becomes 0; a missing or non-finite value
    // becomes 560.
    val growMs = if (requestedGrowMs.isFinite()) requestedGrowMs.toLong().coerceIn(0L, 560L) else 560L
    val loadingText = if (options.hasKey("loadingText")) options.getString("loadingText") else null
    val activity = context.currentActivity
    val once: (String) -> Unit = { promise.resolve(it) }
    val start = SystemClock.uptimeMillis()
    // A new transition needs a non-blank id that is neither pending nor in the history.
    val token = synchronized(transitionState) {
      transitionState.advanceClock(transitionState.clock.invoke())
      if (!id.isBlank() && transitionState.pending == null && transitionState.history.none { it.id == id }) {
        transitionState.nextToken += 1
        transitionState.pending = PendingEntry(start, transitionState.nextToken, id)
        transitionState.nextToken
      } else null
    }
    if (token == null) {
      once("unavailable")
      return
    }
    // The promise goes to TransitionStarter, which resolves it later on the main thread.
    mainHandler.post(TransitionStarter(id, token, once, activity, sourceId, assetGeneration, motion, growMs, loadingText, start))
  }

  @ReactMethod
  fun bindOpening(id: String, seq: Int) {
    synchronized(transitionState) {
      transitionState.advanceClock(transitionState.clock.invoke())
      val current = transitionState.pending
      // Accepted only once for the matching id while it is committing; later or mismatched calls
      // are ignored.
      if (current == null || current.id != id || current.phase != "committing" || current.openingSeq != null) return
      current.openingSeq = seq
      current.phase = "selected"
    }
    // Read outside the lock, after the pending entry has become selected.
    if (transitionState.current()?.pendingBack == true) PlaylistBackTransition.sendEvent(id, "pendingBack")
  }

  @ReactMethod
  fun reveal(id: String, seq: Int, destinationKey: String, fadeMs: Double, promise: Promise) {
    // Clamped to 0–350 ms, so 500 becomes 350; a non-finite value becomes 180.
    val fade = if (fadeMs.isFinite()) fadeMs.toLong().coerceIn(0L, 350L) else 180L
    val once: (Boolean) -> Unit = { promise.resolve(it) }
    mainHandler.post(ScrubTask(id, seq, destinationKey, once, fade, 2))
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun consumeCovered(id: String): Boolean = synchronized(transitionState) {
    transitionState.advanceClock(transitionState.clock.invoke())
    transitionState.pending?.takeIf { it.id == id && it.phase == "covered" && !it.ready }?.let { it.phase = "committing" } != null
  }

  @ReactMethod
  fun cancel(id: String) {
    // Captured before the abort so the posted task receives the transition's state from before the
    // cancel.
    val prior = transitionState.current()
    if (!transitionState.abort(id, "cancelled")) return
    mainHandler.post(TaskRunner2(29, id, prior))
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun status(): WritableMap? {
    // Returns null when no transition exists; terminalReason is added only when one is set.
    val current = transitionState.current() ?: return null
    return Arguments.createMap().apply {
      putString("id", current.id)
      putString("phase", current.phase)
      putBoolean("pendingBack", current.pendingBack)
      current.terminalReason?.let { putString("terminalReason", it) }
    }
  }

  override fun onTrimMemory(level: Int) {
    // RUNNING_LOW and every numerically higher level, including UI_HIDDEN and the background
    // levels, cancel idle decode requests.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) DecodeTracker.cancelIdleRequests()
  }

  override fun onLowMemory() {
    DecodeTracker.cancelIdleRequests()
  }

  override fun onConfigurationChanged(newConfig: Configuration) = Unit

  @JvmName("sendEvent\$app_release")
  internal fun sendEvent(id: String, type: String) {
    // Events are dropped when there is no active React instance, and emit failures are swallowed
    // by runCatching.
    if (!context.hasActiveReactInstance()) return
    runCatching {
      context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit("SeeClapPlaylistTransitionEvent", Arguments.createMap().apply {
          putString("id", id)
          putString("type", type)
        })
    }
  }

  /**
   * Maps the view's bounds through the view-to-root matrix and then the root's screen offset, and
   * returns x, y, width and height in dp. Detached, hidden or zero-sized views, and non-finite or
   * empty results, give null.
   */
  private fun measureOnScreen(view: View?): WritableMap? {
    val root = view?.let { ViewUtils.findRoot(it) as? View }
    val matrix = if (view != null && root != null && view.isAttachedToWindow && view.isShown) ViewMatrix.between(view, root) else null
    if (view == null || root == null || matrix == null || view.width <= 0 || view.height <= 0) return null
    val rect = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())
    matrix.mapRect(rect)
    val offset = ViewUtils.screenOffset(root)
    rect.offset(offset.x.toFloat(), offset.y.toFloat())
    if (!floatArrayOf(rect.left, rect.top, rect.width(), rect.height()).all { it.isFinite() } || rect.width() <= 0f || rect.height() <= 0f) return null
    return Arguments.createMap().apply {
      putDouble("x", DensityUtils.toDp(rect.left).toDouble())
      putDouble("y", DensityUtils.toDp(rect.top).toDouble())
      putDouble("width", DensityUtils.toDp(rect.width()).toDouble())
      putDouble("height", DensityUtils.toDp(rect.height()).toDouble())
    }
  }

  /**
   * Depth-first walk that skips hidden or nearly transparent views together with their children.
   * Only ImageViews with a drawable count, and the first one found with the largest area wins: a
   * 200×100 view (20000) beats a 150×120 one (18000). Images with zero area are never chosen.
   */
  private fun largestShownImage(root: View): View? {
    val stack = ArrayDeque<View>().apply { addLast(root) }
    var best: View? = null
    var bestArea = 0
    while (stack.isNotEmpty()) {
      val view = stack.removeLast()
      if (view.isShown && !(view.alpha < 0.01f)) {
        if (view is ImageView && view.drawable != null) {
          val area = view.width * view.height
          if (area > bestArea) {
            best = view
            bestArea = area
          }
        }
        if (view is ViewGroup) for (index in 0 until view.childCount) stack.addLast(view.getChildAt(index))
      }
    }
    return best
  }
}
