/*
 * Bridges local notification calls from JavaScript to Android: permission checks, immediate
 * display, alarm-based scheduling and cancellation. Due notifications go straight to
 * NotificationPresenter, while future ones become broadcast Intents that AlarmManager delivers to
 * NotificationScheduleReceiver. Scheduled ids persist in the "seeclap_scheduled_notifs"
 * preferences set so they can be listed and cancelled later, and this module reads and writes that
 * set under a lock on HermesAppHelper.
 */
package com.norverix.seeclap.localnotifications

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.facebook.react.ReactActivity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.PermissionAwareActivity
import unnamed.HermesAppHelper
import unnamed.NotificationHelper
import unnamed.NotificationPresenter
import unnamed.PermissionCallback

/**
 * React Native bridge for presenting, scheduling and cancelling local notifications.
 */
class LocalNotificationsModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "LocalNotifications"

    /**
     * Request POST_NOTIFICATIONS permission (Android 13+). On older versions the
     * current notification enabled state is returned.
     */
    @ReactMethod
    fun requestPermission(promise: Promise) {
        // Before Android 13 there is no runtime notification permission, so the app-level enabled
        // flag is the answer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            promise.resolve(NotificationHelper(reactContext).notificationManager.areNotificationsEnabled())
            return
        }
        if (ContextCompat.checkSelfPermission(reactContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            promise.resolve(true)
            return
        }

        // Without a permission-aware foreground activity no dialog can be shown, so the request
        // resolves false instead of waiting.
        val activity = reactApplicationContext.currentActivity as? PermissionAwareActivity
        if (activity == null) { promise.resolve(false); return }

        // The promise is handed to PermissionCallback rather than resolved here.
        val callback = PermissionCallback(promise)
        (activity as ReactActivity)
            .requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQ_POST_NOTIFS, callback)
    }

    @ReactMethod
    fun getPermissionStatus(promise: Promise) {
        // Only the enabled flag is consulted, so "denied" also covers notifications switched off
        // in settings.
        promise.resolve(NotificationHelper(reactContext).notificationManager.areNotificationsEnabled().let { if (it) "granted" else "denied" })
    }

    @ReactMethod
    fun present(content: ReadableMap, promise: Promise) {
        // A missing id or title rejects with code INVALID, and the elvis return exits before
        // anything is shown.
        val id       = content.getString("id")       ?: return promise.reject("INVALID", "Missing id")
        val title    = content.getString("title")    ?: return promise.reject("INVALID", "Missing title")
        val body     = content.getString("body")
        val deepLink = content.getString("deepLink")
        val channel      = content.getString("channelId")   ?: "seeclap_default"
        val channelNm    = content.getString("channelName") ?: DEFAULT_CHANNEL_NAME

        NotificationPresenter.show(reactContext, id, title, body, deepLink, channel, channelNm)

        promise.resolve(null)
    }

    @ReactMethod
    fun schedule(notification: ReadableMap, promise: Promise) {
        val id    = notification.getString("id")    ?: return promise.reject("INVALID", "Missing id")
        val title = notification.getString("title") ?: return promise.reject("INVALID", "Missing title")
        // JS numbers arrive as doubles and are truncated to epoch milliseconds; a missing fireAt
        // becomes 0, which the next check treats as past due.
        val fireAt = if (notification.hasKey("fireAt")) notification.getDouble("fireAt").toLong() else 0L
        val channel   = notification.getString("channelId")   ?: "seeclap_default"
        val channelNm = notification.getString("channelName") ?: DEFAULT_CHANNEL_NAME

        // A fireAt of 0 or one second ago is shown now, and nothing is tracked for it.
        if (fireAt <= System.currentTimeMillis()) {
            NotificationPresenter.show(reactContext, id, title, notification.getString("body"), notification.getString("deepLink"), channel, channelNm)
            promise.resolve(null)
            return
        }

        val intent = Intent(reactContext, NotificationScheduleReceiver::class.java).apply {
            putExtra("id", id)
            putExtra("title", title)
            putExtra("body", notification.getString("body"))
            putExtra("deepLink", notification.getString("deepLink"))
            putExtra("channelId", channel)
            putExtra("channelName", channelNm)
        }
        // The request code id.hashCode() ties the alarm to its id, so scheduling the same id again
        // refreshes the extras and AlarmManager replaces the earlier alarm.
        val pi = PendingIntent.getBroadcast(reactContext, id.hashCode(), intent, piFlags())
        (reactContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, fireAt, pi)

        // Track the scheduled ID so cancel/cancelAll can pass it to AlarmManager.cancel()
        synchronized(HermesAppHelper) {
            // The read-modify-write happens under the lock so that concurrent schedule calls don't
            // drop each other's ids.
            val ids = HermesAppHelper.loadScheduledIds(reactContext)
            ids.add(id)
            reactContext.getSharedPreferences("seeclap_scheduled_notifs", Context.MODE_PRIVATE)
                .edit().putStringSet("ids", ids).apply()
        }

        promise.resolve(null)
    }

    @ReactMethod
    fun getScheduledIds(promise: Promise) {
        val ids = synchronized(HermesAppHelper) { HermesAppHelper.loadScheduledIds(reactContext) }
        val array = Arguments.createArray()
        ids.forEach { array.pushString(it) }
        promise.resolve(array)
    }

    @ReactMethod
    fun cancel(id: String, promise: Promise) {
        // Clears an on-screen notification with tag null and id.hashCode(), then drops any pending
        // alarm and its tracking entry.
        NotificationHelper(reactContext).notificationManager.cancel(null, id.hashCode())
        cancelAlarm(id)
        HermesAppHelper.removeScheduledId(reactContext, id)
        promise.resolve(null)
    }

    @ReactMethod
    fun cancelAll(promise: Promise) {
        NotificationHelper(reactContext).notificationManager.cancelAll()
        // The tracked set is the only record of pending alarms, so it is read before being
        // cleared.
        val ids = synchronized(HermesAppHelper) { HermesAppHelper.loadScheduledIds(reactContext) }
        ids.forEach { cancelAlarm(it) }
        synchronized(HermesAppHelper) {
            reactContext.getSharedPreferences("seeclap_scheduled_notifs", Context.MODE_PRIVATE)
                .edit().remove("ids").apply()
        }
        promise.resolve(null)
    }

    /**
     * Extras are ignored when PendingIntents are matched, so the same component and request code
     * find the one made in schedule.
     */
    private fun cancelAlarm(id: String) {
        val intent  = Intent(reactContext, NotificationScheduleReceiver::class.java)
        // FLAG_NO_CREATE yields null when no match exists, so unknown ids are skipped.
        val pi      = PendingIntent.getBroadcast(reactContext, id.hashCode(), intent, piFlags() or PendingIntent.FLAG_NO_CREATE)
        if (pi != null) {
            (reactContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pi)
            pi.cancel()
        }
    }

    /**
     * Android 12+ requires a mutability flag; FLAG_UPDATE_CURRENT refreshes extras on an existing
     * match.
     */
    private fun piFlags() = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE


    companion object {
        private const val DEFAULT_CHANNEL_NAME = "Notifications"
        private const val REQ_POST_NOTIFS = 7740

        /**
         * Returns true when the result belongs to the notification request, resolving true only if
         * the first grant result is granted; an empty array resolves false.
         */
        fun handlePermissionResult(promise: Promise, requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
            if (requestCode == 7740) {
                promise.resolve(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                return true
            }
            return false
        }
    }
}
