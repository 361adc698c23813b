package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.TypedValue
import android.view.ViewGroup
import com.norverix.seeclap.R
import java.lang.ref.WeakReference

/**
 * The native startup splash as MainActivity paints it and SplashModule drives it from JS. Used on
 * the main thread only; work on the GL view is posted to its render thread.
 */
object SplashState {
  /** The splash laid over the owner activity's content, or null when none is up. */
  @JvmField var splashView: SplashView2? = null

  /** The ground MainActivity decoded, until its splash view is built. */
  @JvmField var pendingBitmap: Bitmap? = null

  /** Set once MainActivity has decoded a ground in this process. */
  @JvmField var bitmapReady = false

  /** The theme the ground was chosen for. */
  @JvmField var darkMode = false

  /** The activity the splash belongs to. */
  @JvmField var ownerRef: WeakReference<Activity> = WeakReference(null)

  /** The pill JS last asked for, shown again on reenter. */
  @JvmField var pill: PillConfig? = null

  /** Tells JS whether a native splash was painted at launch. */
  val available: Boolean
    get() = bitmapReady

  /** The view the timeout is posted on. */
  val hostView: SplashView2?
    get() = splashView

  /**
   * Fades the splash out when nobody has dismissed it in time (posted 20 s after launch and after
   * each start or reenter). A dismissal already under way is left to finish.
   */
  @JvmField
  val stateRunnable = Runnable {
    if (dismissTask == null && activeFade == null) scheduleDismiss(0L, TIMEOUT_FADE_MS, null)
  }

  /** MainActivity's name for [stateRunnable]: one runnable, so one timeout is ever queued. */
  val timeoutTask: Runnable
    get() = stateRunnable

  /** The dismissal waiting for its delay. */
  private var dismissTask: Runnable? = null

  /** The listener of the fade under way; a listener from an older fade is ignored. */
  private var activeFade: FadeListener? = null

  /** Answers the pending dismissal: true once it has faded out, false when cut short. */
  private var dismissCallback: ((Boolean) -> Unit)? = null

  /** Drops a splash whose activity has gone, so it is never drawn into a dead window. */
  fun prepare() {
    val view = splashView ?: return
    val owner = ownerRef.get()
    if (owner == null || owner.isDestroyed || view.context !== owner) removeView()
  }

  /**
   * Makes sure the splash lies over the owner activity's content and returns it; null when there is
   * no live activity. With [keepVisible] a pending dismissal is called off, and a splash that has
   * gone is built again from the ground.
   */
  fun attachView(keepVisible: Boolean): SplashView2? {
    val activity = ownerRef.get() ?: return null
    if (activity.isFinishing || activity.isDestroyed) return null
    val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
    if (keepVisible) cancelDismiss()
    var view = splashView
    if (view == null) {
      if (!keepVisible) return null
      val ground = decodeGround(activity) ?: return null
      // Built again, the splash skips the image intro.
      view = SplashView2(activity, ground, darkMode, true)
      splashView = view
    }
    if (view.parent !== content) {
      (view.parent as? ViewGroup)?.removeView(view)
      content.addView(
        view,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
      )
    }
    return view
  }

  /** The pill in pixels: the font size in sp, every other size in dp. */
  fun buildLabel(context: Context, pill: PillConfig): LabelInfo {
    val metrics = context.resources.displayMetrics
    val dp = { value: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics) }
    return LabelInfo(
      pill.text,
      pill.textColor,
      pill.backgroundColor,
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pill.fontSize, metrics),
      pill.fontWeight,
      dp(pill.paddingVertical),
      dp(pill.paddingHorizontal),
      dp(pill.spinnerSize),
      dp(pill.gap),
      dp(pill.minWidth),
      dp(pill.bottom),
    )
  }

  /**
   * Takes the splash away at once: its timeout and dismissal are cancelled (a pending dismissal
   * answers false) and its render thread is stopped.
   */
  fun removeView() {
    val view = splashView ?: return
    cancelDismiss()
    view.removeCallbacks(stateRunnable)
    splashView = null
    // Removal tears the surface down (surfaceDestroyed) before the render thread is told to stop.
    (view.parent as? ViewGroup)?.removeView(view)
    view.name.renderHandler.post(FrameCallbackTask(view.name, 2))
  }

  /**
   * After [delayMs] fades the splash out over [fadeMs] and removes it; [onDone] gets true then.
   * With no splash up, or when a later dismissal, hide or reenter cuts this one short, it gets
   * false. Negative times count as zero.
   */
  fun scheduleDismiss(delayMs: Long, fadeMs: Long, onDone: ((Boolean) -> Unit)?) {
    val view = splashView
    if (view == null) {
      onDone?.invoke(false)
      return
    }
    cancelDismiss()
    dismissCallback = onDone
    val task = Runnable {
      dismissTask = null
      startFade(view, fadeMs.coerceAtLeast(0L))
    }
    dismissTask = task
    view.postDelayed(task, delayMs.coerceAtLeast(0L))
  }

  /** Called by the fade's listener on the main thread: the splash goes, and the dismissal answers true. */
  fun onFadeDone(listener: FadeListener) {
    if (listener !== activeFade) return
    val view = listener.owner as SplashView2
    view.removeCallbacks(listener)
    activeFade = null
    val callback = dismissCallback
    dismissCallback = null
    if (splashView === view) removeView()
    callback?.invoke(true)
  }

  /**
   * The ground views and the GL frame fade together. The GL view calls the listener when its fade
   * ends; the same listener, posted here a little later, stands in when the GL view has stopped or
   * failed.
   */
  private fun startFade(view: SplashView2, fadeMs: Long) {
    for (fallback in view.fallbackViews) {
      fallback.animate().cancel()
      fallback.animate()
        .alpha(0f)
        .setStartDelay(0L)
        .setDuration(fadeMs)
        .setInterpolator(EaseStandard)
        .start()
    }
    val listener = FadeListener(view, 0)
    activeFade = listener
    val gl = view.name
    gl.renderHandler.post {
      gl.fadeStartNanos = System.nanoTime()
      gl.fadeDuration = fadeMs * 1_000_000L
      gl.onFadeDone = listener
    }
    view.postDelayed(listener, fadeMs + FADE_GRACE_MS)
  }

  /** Calls off the dismissal waiting or fading, answering false. */
  private fun cancelDismiss() {
    val view = splashView
    dismissTask?.let { view?.removeCallbacks(it) }
    dismissTask = null
    activeFade?.let { view?.removeCallbacks(it) }
    activeFade = null
    val callback = dismissCallback
    dismissCallback = null
    callback?.invoke(false)
  }

  /** The ground for [darkMode], decoded as MainActivity does; null when decoding fails. */
  private fun decodeGround(activity: Activity): Bitmap? {
    val options =
      BitmapFactory.Options().apply {
        inPreferredConfig = Bitmap.Config.ARGB_8888
        inScaled = false
      }
    val drawableId = if (darkMode) R.drawable.splash_ground_dark else R.drawable.splash_ground_light
    return try {
      BitmapFactory.decodeResource(activity.resources, drawableId, options)
    } catch (_: Throwable) {
      null
    }
  }

  private const val TIMEOUT_FADE_MS = 400L

  /** How long after a fade's end the main-thread listener waits for the GL view's. */
  private const val FADE_GRACE_MS = 500L
}
