/*
 * Restarts the React Native host on request and switches a static showcase-session flag through a
 * reload guarded by numbered generations. Both restart paths run on the UI thread, require a
 * resumed, live activity and a reactHost, and set a per-instance restartRequested flag before
 * reloading. A showcase request records the flag, takes the next generation as pendingGeneration,
 * reloads and schedules a watchdog for that generation. The module instance created after the
 * reload captures pendingGeneration, exposes it as a constant, and confirmShowcaseLaunch clears
 * the watchdog only when JS echoes that generation back.
 */
package com.norverix.seeclap.restart

import android.app.Application
import android.os.Handler
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.common.LifecycleState
import com.facebook.react.interfaces.TaskInterface
import unnamed.RestartWatchdog.clearWatchdog
import unnamed.RestartWatchdog.scheduleRestart

class AppRestartModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * The promise settles later on the UI thread inside invokeRestart.
     */
    @ReactMethod
    fun restart(promise: Promise) {
        UiThreadUtil.runOnUiThread {
            invokeRestart(this, promise)
        }
    }

    @ReactMethod
    fun requestShowcaseLaunch(on: Boolean, promise: Promise) {
        try {
            // A false return means the runnable was not queued, so nothing else would settle the
            // promise; it is rejected here.
            val scheduled = UiThreadUtil.runOnUiThread {
                invokeShowcaseLaunch(this, on, promise)
            }
            if (!scheduled) {
                promise.reject("RESTART_UNAVAILABLE", "Unable to schedule application restart")
            }
        } catch (exception: Exception) {
            promise.reject("RESTART_FAILED", "Unable to schedule application restart", exception)
        }
    }

    @ReactMethod
    fun confirmShowcaseLaunch(generation: Double) {
        // Rejects anything but a positive whole number: 3.5, 0 and NaN return at once, and values
        // beyond Int range fail because toInt clamps them.
        if (!generation.isFinite() || generation <= 0.0 || generation != generation.toInt().toDouble()) return
        UiThreadUtil.runOnUiThread {
            // Only the instance created for the pending launch can confirm it: after generation 2
            // is requested, a module built before that reload holds an older value and cannot
            // clear the watchdog.
            if (generation.toInt() == generationAtCreation && generationAtCreation == pendingGeneration) {
                pendingGeneration = 0
                clearWatchdog()
            }
        }
    }

    /**
     * Read from the companion state, so JS sees the session flag and the generation this instance
     * was created under.
     */
    override fun getConstants(): Map<String, Any> = mapOf(
        "showcaseSession" to showcaseSession,
        "showcaseLaunchGeneration" to generationAtCreation
    )

    override fun getName(): String = "SeeClapAppRestart"

    /**
     * Per instance: a new module built by a reload starts with false again.
     */
    private var restartRequested = false
    private val generationAtCreation: Int

    /**
     * Snapshots the generation pending when this instance was built; confirmShowcaseLaunch
     * compares against it.
     */
    init {
        generationAtCreation = pendingGeneration
    }

    private fun requestShowcaseLaunchOnUiThread(on: Boolean, promise: Promise) {
        // A reload task that has not completed also counts as busy, even on a fresh module
        // instance whose own flag is still false.
        if (restartRequested || showcaseReload?.isCompleted() == false) {
            promise.reject("RESTART_BUSY", "An application restart is already in progress")
            return
        }
        val activity = reactApplicationContext.currentActivity
        val application = reactApplicationContext.applicationContext as? ReactApplication
        val host = application?.reactHost
        if (activity == null ||
            activity.isFinishing ||
            activity.isDestroyed ||
            reactApplicationContext.lifecycleState != LifecycleState.RESUMED ||
            host == null
        ) {
            promise.reject("RESTART_UNAVAILABLE", "Restart requires an active application")
            return
        }
        val appContext = reactApplicationContext.applicationContext as? Application
        if (appContext == null) {
            promise.reject("RESTART_UNAVAILABLE", "Restart requires an application")
            return
        }

        // Saved so a failed reload can restore the earlier shared state.
        val previousSession = showcaseSession
        val previousGeneration = pendingGeneration
        val previousRecoveryAttempted = recoveryAttempted
        try {
            // Precondition: this method is executed by RN on the UI thread.
            showcaseSession = on
            // launchGeneration is never rolled back, so a failed attempt still consumes its number
            // and a later attempt never reuses it.
            launchGeneration += 1
            pendingGeneration = launchGeneration
            recoveryAttempted = false
            restartRequested = true
            val reload = host.reload("User requested showcase session change")
            // Only a task already faulted or cancelled on return is caught here; later failures of
            // the reload are not seen by this check.
            if (reload.isFaulted()) throw reload.getError() ?: IllegalStateException("Application restart failed")
            if (reload.isCancelled()) throw IllegalStateException("Application restart was cancelled")
            showcaseReload = reload
            // The watchdog is armed with the same generation the next module instance will capture
            // and JS must confirm.
            scheduleRestart(appContext, activity, host, pendingGeneration)
            promise.resolve(null)
        } catch (exception: Exception) {
            // Restores the saved state and clears the reload handle so a later request is not
            // reported as busy.
            showcaseSession = previousSession
            pendingGeneration = previousGeneration
            recoveryAttempted = previousRecoveryAttempted
            showcaseReload = null
            restartRequested = false
            promise.reject("RESTART_FAILED", "Unable to restart application", exception)
        }
    }

    /**
     * Static state shared by every module instance, so values set before a reload are still there
     * when the new instance is built.
     */
    companion object {
        @Volatile
        @JvmField
        var pendingGeneration = 0
        @Volatile
        @JvmField
        var showcaseSession = false
        @JvmField
        var launchGeneration = 0
        @JvmField
        var recoveryAttempted = false
        @JvmField
        var showcaseReload: TaskInterface<Void>? = null
        @JvmField
        var observedApplication: Application? = null
        @JvmField
        var activityObserver: Application.ActivityLifecycleCallbacks? = null
        @JvmField
        var watchdogHandler: Handler? = null
        @JvmField
        var watchdog: Runnable? = null

        private fun invokeRestart(module: AppRestartModule, promise: Promise) {
            // A repeated restart on the same instance resolves without reloading again.
            if (module.restartRequested) {
                promise.resolve(null)
                return
            }

            val activity = module.reactApplicationContext.currentActivity
            val application = module.reactApplicationContext.applicationContext as? ReactApplication
            val host = application?.reactHost

            if (activity == null ||
                activity.isFinishing ||
                activity.isDestroyed ||
                module.reactApplicationContext.lifecycleState != LifecycleState.RESUMED ||
                host == null
            ) {
                promise.reject("RESTART_UNAVAILABLE", "Restart requires an active application")
                return
            }

            try {
                // Set before reload so any restart request on this instance that arrives during
                // the reload resolves without reloading again; cleared only if reload throws.
                module.restartRequested = true
                host.reload("User requested application restart")
                promise.resolve(null)
            } catch (exception: Exception) {
                module.restartRequested = false
                promise.reject("RESTART_FAILED", "Unable to restart application", exception)
            }
        }

        private fun invokeShowcaseLaunch(module: AppRestartModule, on: Boolean, promise: Promise) {
            module.requestShowcaseLaunchOnUiThread(on, promise)
        }
    }

}
