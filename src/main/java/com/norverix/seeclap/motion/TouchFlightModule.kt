/*
 * Bridges JavaScript calls to shared-element flight transitions, driven by touch. Each bridge
 * method reads and clamps its arguments on the calling thread. It then moves to the main thread
 * through MainHandler.execute, where it usually posts again before calling
 * SharedElementTransitions. Each promise is wrapped in a ShapeTarget that holds a per-method
 * fallback value, and failures settle the promise through resolveFallback rather than rejecting
 * it. Once initialize has registered the module as a lifecycle listener, pausing the host clears
 * every transition, and destroying it also releases HostResolver.
 */
package com.norverix.seeclap.motion

import android.os.SystemClock
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import kotlin.Pair
import unnamed.TransitionRequest
import unnamed.LiftState
import unnamed.MainHandler
import unnamed.HostResolver
import unnamed.ShapeTarget
import unnamed.SharedHelpers
import unnamed.SharedElementTransitions
import unnamed.ReadableMaps
import unnamed.ElementBoundsFactory

class TouchFlightModule(private val context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context), LifecycleEventListener {

  companion object {
    const val NAME = "SeeClapTouchFlight"

    // Posted when the module is invalidated: every transition is cleared.
    @JvmStatic
    fun clearFlightCache(): Any {
      SharedElementTransitions.clearAll()
      return Unit
    }

    // Posted when the host is destroyed: transitions are cleared, then the overlay host released.
    @JvmStatic
    fun clearFlightCacheOnDestroy(): Any {
      SharedElementTransitions.clearAll()
      HostResolver.release()
      return Unit
    }

    // Posted when the host pauses: every transition is cleared.
    @JvmStatic
    fun clearFlightCacheOnPause(): Any {
      SharedElementTransitions.clearAll()
      return Unit
    }

    /**
     * The lift's first step: prepares the transition from the current activity, then posts the
     * lift. A null state, including one from a preparation that threw, settles the promise with
     * the fallback.
     */
    @JvmStatic
    fun prepareLift(module: TouchFlightModule, callback: ShapeTarget, request: TransitionRequest): Any {
      val state = runCatching {
        SharedElementTransitions.prepareTransition(module.context.currentActivity, request)
      }.getOrNull()
      if (state == null) {
        callback.resolveFallback()
        return Unit
      }
      MainHandler.post { startLift(request, state, callback) }
      return Unit
    }

    /** Lifts the prepared transition and settles the promise with its outcome. */
    @JvmStatic
    fun startLift(request: TransitionRequest, state: LiftState, callback: ShapeTarget): Any {
      try {
        SharedElementTransitions.startTransition(request, state) { callback.resolve(it) }
      } catch (e: Throwable) {
        callback.resolveFallback()
        SharedElementTransitions.dismiss(request.id, 0L)
      }
      return Unit
    }
  }

  override fun getName(): String = NAME

  /**
   * Every flag is constant true, so JavaScript can check for features without calling any method.
   */
  override fun getConstants(): Map<String, Any> = mapOf(
    Pair("available", true),
    Pair("touch", true),
    Pair("hold", true),
    Pair("blend", true),
  )

  override fun initialize() {
    super.initialize()
    // Without this registration, onHostPause and onHostDestroy are never called and transitions
    // survive the host going away.
    context.addLifecycleEventListener(this)
  }

  override fun invalidate() {
    // The listener is removed first so no pause or destroy callback can post further clears after
    // invalidation. The clear is posted rather than run here because this method is not
    // necessarily on the main thread.
    context.removeLifecycleEventListener(this)
    MainHandler.post { SharedElementTransitions.clearAll() }
    super.invalidate()
  }

  /**
   * Transitions cleared on pause are not rebuilt on resume.
   */
  override fun onHostResume() {}

  override fun onHostPause() {
    MainHandler.post { SharedElementTransitions.clearAll() }
  }

  override fun onHostDestroy() {
    MainHandler.post {
      SharedElementTransitions.clearAll()
      HostResolver.release()
    }
  }

  @ReactMethod
  fun liftTouch(options: ReadableMap, promise: Promise) {
    // Every failure path below settles the promise with the fallback "missing".
    val callback = ShapeTarget(promise, "missing")
    // The takeIf drops NaN and infinities, because abs(NaN) <= MAX_VALUE is false and
    // abs(Infinity) exceeds it. An absent, NaN or infinite id becomes 0, and 12.7 becomes 12.
    val id = ReadableMaps.optDouble(options, "id").takeIf { Math.abs(it) <= Double.MAX_VALUE }?.toInt() ?: 0
    val sourceTag = ReadableMaps.optDouble(options, "sourceTag").takeIf { Math.abs(it) <= Double.MAX_VALUE }?.toInt() ?: 0
    // Only a real boolean true counts. An absent key, null, or the string "true" all give false.
    val held =
      options.hasKey("held") &&
      !options.isNull("held") &&
      options.getType("held") == ReadableType.Boolean &&
      options.getBoolean("held")
    // The radius must be finite and positive: -3 or NaN gives 0.0.
    val radius = ReadableMaps.optDouble(options, "radius").takeIf { Math.abs(it) <= Double.MAX_VALUE && it > 0 } ?: 0.0
    val landing = ElementBoundsFactory.fromMap(ReadableMaps.optMap(options, "landing"))
    val from = ElementBoundsFactory.fromMap(ReadableMaps.optMap(options, "from"))
    val durationRaw = ReadableMaps.optDouble(options, "durationMs")
    // The duration is clamped to 0..5000 ms and truncated. For example, 7200 gives 5000, 250.9
    // gives 250, and -1 or Infinity gives 0. NaN passes both tests and falls through to toLong,
    // which gives 0.
    val duration = if (Math.abs(durationRaw) > Double.MAX_VALUE || durationRaw <= 0) 0L else (if (durationRaw > 5000) 5000.0 else durationRaw).toLong()
    val curve =
      if (options.hasKey("curve") && !options.isNull("curve")) options.getString("curve") else null
    val request =
      TransitionRequest(id, sourceTag, held, radius, landing, from, duration, curve)

    // Preparation runs inside execute. The start is posted as a separate main-thread task, so it
    // only runs after preparation has returned a state.
    MainHandler.execute {
      // An exception during preparation becomes null, which is handled like an unprepared
      // transition.
      val state = runCatching {
        SharedElementTransitions.prepareTransition(context.currentActivity, request)
      }.getOrNull()
      if (state == null) {
        callback.resolveFallback()
        return@execute
      }
      MainHandler.post {
        try {
          SharedElementTransitions.startTransition(request, state) { callback.resolve(it) }
        } catch (e: Throwable) {
          callback.resolveFallback()
          // If the start throws, the promise is settled with the fallback and the flight is
          // dismissed with zero duration.
          SharedElementTransitions.dismiss(request.id, 0L)
        }
      }
    }
  }

  @ReactMethod
  fun holdTouch(sourceTag: Double) {
    // toInt truncates the tag, and NaN becomes 0.
    val tag = sourceTag.toInt()
    MainHandler.execute {
      val activity = context.currentActivity
      // The field is cleared before the lookup, so a missing view or image leaves no factory from
      // an earlier hold.
      SharedElementTransitions.pendingFactory = null
      val source = SharedHelpers.findViewByIdSafely(activity, tag)
      if (source != null) {
        // Only visible images are considered. The first element of the returned pair is what is
        // stored.
        val prepared = SharedHelpers.findLargestImage(source, true)
        if (prepared != null) {
          SharedElementTransitions.pendingFactory = prepared.first
          // uptimeMillis records when the factory was stored. This clock does not advance during
          // deep sleep.
          SharedElementTransitions.pendingTimeMillis = SystemClock.uptimeMillis()
        }
      }
    }
  }

  @ReactMethod
  fun blend(flightId: Double, options: ReadableMap, promise: Promise) {
    // Failures here resolve with false.
    val callback = ShapeTarget(promise, false)
    val id = flightId.toInt()
    // An absent or null tag becomes 0, which is then used for the view lookup.
    val tag = if (options.hasKey("tag") && !options.isNull("tag")) options.getDouble("tag").toInt() else 0
    val visibleOnly =
      options.hasKey("visibleOnly") &&
      !options.isNull("visibleOnly") &&
      options.getBoolean("visibleOnly")
    val durationRaw =
      if (options.hasKey("durationMs") && !options.isNull("durationMs")) {
        options.getDouble("durationMs")
      } else {
        0.0
      }
    val duration = if (Math.abs(durationRaw) > Double.MAX_VALUE || durationRaw <= 0) 0L else (if (durationRaw > 5000) 5000.0 else durationRaw).toLong()

    MainHandler.execute {
      // A lookup that throws, a missing view, or a view with no image all yield a null factory.
      // beginEnter is still called with that null.
      val factory = runCatching {
        SharedHelpers.findViewByIdSafely(context.currentActivity, tag)
          ?.let { SharedHelpers.findLargestImage(it, visibleOnly) }
          ?.first
      }.getOrNull()
      MainHandler.post {
        try {
          SharedElementTransitions.beginEnter(id, factory, duration) { callback.resolve(it) }
        } catch (e: Throwable) {
          callback.resolveFallback()
        }
      }
    }
  }

  @ReactMethod
  fun flyTouch(flightId: Double, landing: ReadableMap, durationMs: Double, curve: String?, promise: Promise) {
    val callback = ShapeTarget(promise, false)
    val id = flightId.toInt()
    // The landing bounds are parsed on the calling thread. Null bounds settle the promise with the
    // fallback and no flight starts.
    val bounds = ElementBoundsFactory.fromMap(landing)
    val duration = if (Math.abs(durationMs) > Double.MAX_VALUE || durationMs <= 0) 0L else (if (durationMs > 5000) 5000.0 else durationMs).toLong()

    // Nothing runs inside execute except the post, so the start always waits for a later
    // main-thread turn.
    MainHandler.execute {
      MainHandler.post {
        try {
          if (bounds == null) {
            callback.resolveFallback()
          } else {
            SharedElementTransitions.startShared(id, bounds, duration, curve) { callback.resolve(it) }
          }
        } catch (e: Throwable) {
          callback.resolveFallback()
        }
      }
    }
  }

  @ReactMethod
  fun fade(flightId: Double, part: String?, durationMs: Double, promise: Promise) {
    // Failures here resolve with true.
    val callback = ShapeTarget(promise, true)
    val id = flightId.toInt()
    val duration = if (Math.abs(durationMs) > Double.MAX_VALUE || durationMs <= 0) 0L else (if (durationMs > 5000) 5000.0 else durationMs).toLong()
    MainHandler.execute {
      MainHandler.post {
        try {
          // A null part is passed on as an empty string.
          SharedElementTransitions.startPoster(id, part ?: "", duration) { callback.resolve(it) }
        } catch (e: Throwable) {
          callback.resolveFallback()
          SharedElementTransitions.dismiss(id, 0L)
        }
      }
    }
  }

  @ReactMethod
  fun dispose(flightId: Double, fadeMs: Double) {
    val id = flightId.toInt()
    // The fade uses the same 0..5000 ms clamp, and there is no promise, so the caller gets no
    // result.
    val duration = if (Math.abs(fadeMs) > Double.MAX_VALUE || fadeMs <= 0) 0L else (if (fadeMs > 5000) 5000.0 else fadeMs).toLong()
    MainHandler.execute {
      MainHandler.post { SharedElementTransitions.dismiss(id, duration) }
    }
  }

}
