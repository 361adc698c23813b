/*
 * Hosts the React Native root component and filters key and touch input before normal dispatch.
 * While the shared PlaylistBackTransition references this activity and reports blocksInput, all
 * input is swallowed. On TV, D-pad up and down presses are paired from down to up by device and
 * key code and then emitted to JS. On TV, a space press over a view that has a menu tag is
 * forwarded as a converted D-pad centre event, tracked across its down and up events in
 * keyFocusTracker. onCreate may decode and overlay a splash bitmap, and the lifecycle callbacks
 * clear the input trackers and tie the shared UpdateManager state to this activity while it is
 * resumed.
 */
package com.norverix.seeclap

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.react.ReactActivity
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.lang.ref.WeakReference
import java.util.Objects
import unnamed.ArrayUtils
import unnamed.BackPressHandler
import unnamed.DispatchRunnable3
import unnamed.FocusChangeListener
import unnamed.FocusRecord
import unnamed.KeyPressRecord
import unnamed.KeyPressRegistry
import unnamed.MultiHandler
import unnamed.PlaylistBackTransition
import unnamed.SplashState
import unnamed.SplashView2
import unnamed.UpdateManager

class MainActivity : ReactActivity() {
  /**
   * The slots are used together: first holds the FocusChangeListener, second the FocusRecord of
   * the forwarded space press, and third the ViewTreeObserver that the listener is registered on.
   */
  val keyFocusTracker = MultiHandler(4)

  /**
   * Its records are keyed by Pair(deviceId, keyCode) and hold TV up/down presses that are waiting
   * for their release.
   */
  val keyPressRegistry = KeyPressRegistry()

  /** The component that the JS half registers (an Expo app registers "main"), loaded on create. */
  override fun getMainComponentName(): String = "main"

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    // Holds the key codes whose down event was swallowed during a blocking transition. The
    // matching up is swallowed too, even after the transition ends, so views never get an up
    // without its down. For example, back pressed during the transition adds KEYCODE_BACK, and the
    // later up removes it and returns true.
    val trackedIds = PlaylistBackTransition.trackedIds
    PlaylistBackTransition.flushTimeouts()
    // Only the activity currently referenced by PlaylistBackTransition is gated; any other
    // instance dispatches normally.
    if (PlaylistBackTransition.activityRef.get() === this) {
      if (event.action == KeyEvent.ACTION_UP && trackedIds.remove(event.keyCode)) {
        return true
      }
      if (PlaylistBackTransition.transitionState.blocksInput()) {
        if (event.action == KeyEvent.ACTION_DOWN) {
          trackedIds.add(event.keyCode)
        }
        // Only the first down of back calls handleBackPressed, so holding the key (repeatCount >
        // 0) does not trigger it again; every event here is still consumed.
        if (
            event.keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_DOWN &&
                event.repeatCount == 0
        ) {
          PlaylistBackTransition.handleBackPressed(this)
        }
        return true
      }
    }
    val isTv =
        (resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) ==
            Configuration.UI_MODE_TYPE_TELEVISION
    val focusedView: View? = currentFocus
    val records = keyPressRegistry.records
    if (isTv) {
      // Only D-pad up and down are tracked; any other key code goes straight on to the space
      // handling.
      val eventType =
          when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> "up"
            KeyEvent.KEYCODE_DPAD_DOWN -> "down"
            else -> null
          }
      if (eventType != null) {
        val keyId = Pair(event.deviceId, event.keyCode)
        if (event.action == KeyEvent.ACTION_DOWN) {
          // Repeats are ignored, so the record keeps the first downTime and the view focused when
          // the press began; originTag is null if that view has no id.
          if (event.repeatCount == 0) {
            records[keyId] = KeyPressRecord(event.downTime, focusedView?.id?.takeIf { it != View.NO_ID })
          }
        } else if (event.action == KeyEvent.ACTION_UP) {
          val record = records[keyId]
          // The downTime must match, so an up is only reported for the same press that was
          // recorded; an up with a different downTime is ignored.
          if (record != null && record.downTime == event.downTime) {
            records.remove(keyId)
            // A cancelled up removes the record without emitting anything.
            if (!event.isCanceled) {
              val reactContext =
                  (application as? ReactApplication)?.reactHost?.currentReactContext
              // Without a current React context the event is dropped, but the record has already
              // been removed.
              if (reactContext != null) {
                val payload =
                    Arguments.createMap().apply {
                      // For example, a press that starts on view id 12 and is released with view
                      // 15 focused sends originTag 12 and focusedTag 15.
                      putString("eventType", eventType)
                      putInt("eventKeyAction", KeyEvent.ACTION_UP)
                      record.originTag?.let { putInt("originTag", it) }
                      focusedView?.id?.takeIf { it != View.NO_ID }?.let { putInt("focusedTag", it) }
                    }
                reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit("seeclapPlayerVerticalKey", payload)
              }
            }
          }
        }
      }
    }
    // Every key except space, including the tracked up/down events, still reaches normal dispatch;
    // the JS event is extra and does not consume the key.
    if (event.keyCode != KeyEvent.KEYCODE_SPACE) {
      return super.dispatchKeyEvent(event)
    }
    val spaceIsTv =
        (resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) ==
            Configuration.UI_MODE_TYPE_TELEVISION
    val spaceFocusedView: View? = currentFocus
    val focusChangeListener = keyFocusTracker.first as FocusChangeListener
    // On TV, the space key is forwarded to the focused view as a converted key event
    if (
        event.keyCode == KeyEvent.KEYCODE_SPACE &&
            (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP)
    ) {
      // A new space press first disposes any earlier tracking. It is taken over only on TV, and
      // only when getFocusedTvMenuTag returns a tag for the focused view.
      if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
        keyFocusTracker.dispose()
        val matchedFocusTag =
            if (spaceIsTv) MultiHandler.getFocusedTvMenuTag(spaceFocusedView) else null
        if (matchedFocusTag != null) {
          // The listener is removed from the previous observer before it is replaced. isAlive is
          // checked because a ViewTreeObserver that is no longer alive throws
          // IllegalStateException.
          val existingObserver = keyFocusTracker.third as ViewTreeObserver?
          if (existingObserver != null && existingObserver.isAlive) {
            existingObserver.removeOnGlobalFocusChangeListener(focusChangeListener)
          }
          keyFocusTracker.third = null
          keyFocusTracker.second = null
          // Later events can match this press by deviceId and downTime; the view is held weakly,
          // so this record does not keep a detached view alive.
          keyFocusTracker.second =
              FocusRecord(
                  event.deviceId,
                  event.downTime,
                  WeakReference(Objects.requireNonNull(spaceFocusedView)),
                  matchedFocusTag,
              )
          val observer = spaceFocusedView!!.viewTreeObserver
          // The observer is kept in the third slot so the listener can be removed from the same
          // observer later.
          observer.addOnGlobalFocusChangeListener(focusChangeListener)
          keyFocusTracker.third = observer
          // The original space down is consumed, and the focused view receives the D-pad centre
          // version instead.
          spaceFocusedView.dispatchKeyEvent(MultiHandler.toDpadCenterEvent(event))
          return true
        }
      } else {
        // This branch covers repeats and ups, matched against the press recorded on the first
        // down.
        val record = keyFocusTracker.second as FocusRecord?
        if (record != null) {
          // An event from a different press is swallowed only while a TV menu view is focused;
          // otherwise it falls through to normal dispatch.
          if (record.deviceId != event.deviceId || record.downTime != event.downTime) {
            if (spaceIsTv && MultiHandler.getFocusedTvMenuTag(spaceFocusedView) != null) {
              return true
            }
          } else {
            val groupView = record.viewRef.get()
            // A cancelled event, a non-TV mode, focus leaving the view, or a change in the view's
            // menu tag disposes the tracking. Even then, this press's events are still consumed
            // below.
            if (
                event.isCanceled ||
                    !spaceIsTv ||
                    groupView !== spaceFocusedView ||
                    MultiHandler.getFocusedTvMenuTag(groupView) != record.tag
            ) {
              keyFocusTracker.dispose()
            }
            // The finally block makes sure an up always unregisters the listener and clears the
            // record, even if the forwarded dispatch throws.
            try {
              // Forwarding stops once the record is marked released or its view has been
              // collected.
              if (!record.released && groupView != null) {
                groupView.dispatchKeyEvent(MultiHandler.toDpadCenterEvent(event))
              }
            } finally {
              if (event.action == KeyEvent.ACTION_UP) {
                val activeObserver = keyFocusTracker.third as ViewTreeObserver?
                if (activeObserver != null && activeObserver.isAlive) {
                  activeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)
                }
                keyFocusTracker.third = null
                keyFocusTracker.second = null
              }
            }
            return true
          }
        }
      }
    }
    return super.dispatchKeyEvent(event)
  }

  /**
   * Touches are swallowed whole under the same gating as key events.
   */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    PlaylistBackTransition.flushTimeouts()
    if (
        PlaylistBackTransition.activityRef.get() === this &&
            PlaylistBackTransition.transitionState.blocksInput()
    ) {
      return true
    }
    return super.dispatchTouchEvent(event)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    setTheme(R.style.AppTheme)
    // The splash is skipped when React is already running or a splash view or bitmap already
    // exists in the shared state, as happens when the activity is recreated.
    val engineAlreadyRunning = (
        (application as? ReactApplication)?.reactHost?.currentReactContext != null ||
            SplashState.splashView != null ||
            SplashState.pendingBitmap != null
    )
    var splashPainted = false
    if (!engineAlreadyRunning) {
      val mode = AppCompatDelegate.getDefaultNightMode()
      // Night modes 2 and 1 are AppCompatDelegate's forced yes and no. Any other mode follows the
      // system uiMode, so for example mode -1 with the system in night mode picks the dark image.
      val darkGround =
          (mode == 2) ||
          (mode != 1 &&
              (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
              Configuration.UI_MODE_NIGHT_YES)
      val drawableId =
          if (darkGround) R.drawable.splash_ground_dark else R.drawable.splash_ground_light
      val options =
          BitmapFactory.Options().apply {
            // The image is decoded at the resource's own pixel size without density scaling, in
            // full 32-bit colour.
            inPreferredConfig = Bitmap.Config.ARGB_8888
            inScaled = false
          }
      var bitmap: Bitmap? = null
      // Any decoding failure leaves bitmap null, and the app starts without a splash.
      try {
        bitmap = BitmapFactory.decodeResource(resources, drawableId, options)
      } catch (_: Throwable) {}
      if (bitmap != null) {
        SplashState.darkMode = darkGround
        SplashState.pendingBitmap = bitmap
        SplashState.bitmapReady = true
        splashPainted = true
      }
    }
    // Passing null means the superclass restores no saved instance state.
    super.onCreate(null)
    onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 0))
    // The overlay is attached only when this call decoded the bitmap and no splash view exists
    // yet. pendingBitmap is cleared, so it is used once.
    if (splashPainted && SplashState.splashView == null) {
      SplashState.pendingBitmap?.let { pending ->
        SplashState.pendingBitmap = null
        SplashState.ownerRef = WeakReference(this)
        val splashView = SplashView2(this, pending, SplashState.darkMode, false)
        val content = findViewById<ViewGroup>(android.R.id.content)
        if (content != null) {
          (splashView.parent as? ViewGroup)?.removeView(splashView)
          content.addView(
              splashView,
              ViewGroup.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.MATCH_PARENT,
              ),
          )
        }
        SplashState.splashView = splashView
        // Any earlier timeout is removed before posting, so only one 20-second timeout is pending.
        splashView.removeCallbacks(SplashState.timeoutTask)
        splashView.postDelayed(SplashState.timeoutTask, 20000L)
      }
    }
  }

  override fun onDestroy() {
    PlaylistBackTransition.onActivityLost(this)
    val existingObserver = keyFocusTracker.third as ViewTreeObserver?
    if (existingObserver != null && existingObserver.isAlive) {
      existingObserver.removeOnGlobalFocusChangeListener(
          (keyFocusTracker.first as FocusChangeListener)
      )
    }
    keyFocusTracker.third = null
    keyFocusTracker.second = null
    // Pending up/down records are discarded so a stale press is not reported after the activity
    // returns.
    keyPressRegistry.records.clear()
    super.onDestroy()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    return if (super.onKeyDown(keyCode, event)) true else false
  }

  override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
    return if (super.onKeyUp(keyCode, event)) true else false
  }

  override fun onPause() {
    PlaylistBackTransition.onActivityLost(this)
    val mainHandler = UpdateManager.mainHandler
    // UpdateManager is only torn down if it still references this activity, so pausing another
    // instance leaves the current owner's dialogs alone.
    if (UpdateManager.activityRef.get() === this) {
      UpdateManager.activityRef.clear()
      UpdateManager.dismissRunnable?.let { mainHandler.removeCallbacks(it) }
      UpdateManager.dismissRunnable = null
      UpdateManager.alertDialog?.let { it.dismiss() }
      UpdateManager.alertDialog = null
      UpdateManager.updateDialog?.let {
        it.dialog.dismiss()
      }
    }
    // A space press or D-pad press in progress is abandoned, because its up may never reach this
    // window.
    keyFocusTracker.dispose()
    keyPressRegistry.records.clear()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    val mainHandler = UpdateManager.mainHandler
    // This activity becomes the UpdateManager owner. While the throttle is not ready, any install
    // session id saved in preferences (-1 means none) is abandoned and then removed.
    UpdateManager.activityRef = WeakReference(this)
    if (!UpdateManager.throttle.ready) {
      val staleSessionId =
          getSharedPreferences("amazon_direct_updates", MODE_PRIVATE)
              .getInt("install_session", -1)
      if (staleSessionId >= 0) {
        try {
          packageManager.packageInstaller.abandonSession(staleSessionId)
        } catch (_: Throwable) {}
        getSharedPreferences("amazon_direct_updates", MODE_PRIVATE)
            .edit()
            .remove("install_session")
            .apply()
      }
    }
    // Any dismiss left from an earlier resume is cancelled first. After that, one branch runs: a
    // scheduled check installs the update if unknown-source installs are allowed, or otherwise
    // reshows a dialog that was shown; a shown dialog is reshown; or else a DispatchRunnable3 is
    // posted after 15 seconds.
    UpdateManager.dismissRunnable?.let { mainHandler.removeCallbacks(it) }
    if (UpdateManager.checkScheduled) {
      UpdateManager.checkScheduled = false
      if (UpdateManager.canInstallUnknownApps(this)) {
        UpdateManager.availableUpdate?.let { UpdateManager.installUpdate(this, it) }
      } else if (UpdateManager.dialogShown) {
        UpdateManager.dialogShown = false
        UpdateManager.showUpdateDialog(this)
      }
    } else if (UpdateManager.dialogShown && !UpdateManager.throttle.ready) {
      UpdateManager.dialogShown = false
      UpdateManager.showUpdateDialog(this)
    } else {
      val scheduledDismiss =
          DispatchRunnable3(
              this,
              2,
          )
      mainHandler.postDelayed(scheduledDismiss, 15000L)
      UpdateManager.dismissRunnable = scheduledDismiss
    }
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    // Losing window focus drops all in-progress key tracking and the transition's reference to
    // this activity, just as pausing does.
    if (!hasFocus) {
      PlaylistBackTransition.onActivityLost(this)
      keyFocusTracker.dispose()
      keyPressRegistry.records.clear()
    }
    super.onWindowFocusChanged(hasFocus)
  }

  companion object {
    init {
      ArrayUtils.toSet(
          arrayOf(
              KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
              KeyEvent.KEYCODE_MEDIA_PLAY,
              KeyEvent.KEYCODE_MEDIA_PAUSE,
              KeyEvent.KEYCODE_MEDIA_STOP,
              KeyEvent.KEYCODE_MEDIA_REWIND,
              KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
              KeyEvent.KEYCODE_MEDIA_NEXT,
              KeyEvent.KEYCODE_MEDIA_PREVIOUS,
          )
      )
    }
  }
}
