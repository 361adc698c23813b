/*
 * Handles the alarm broadcasts that LocalNotificationsModule.schedule registers, rebuilding the
 * notification from the Intent extras and showing it through NotificationPresenter with the
 * module's channel defaults. A broadcast with no id or no title is dropped and its id stays
 * tracked; otherwise the id is removed from the scheduled set after showing.
 */
package com.norverix.seeclap.localnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.HermesAppHelper
import unnamed.NotificationPresenter

/** Shows a scheduled notification when its alarm fires. */
class NotificationScheduleReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id    = intent.getStringExtra("id")    ?: return
        val title = intent.getStringExtra("title") ?: return
        val body     = intent.getStringExtra("body")
        val deepLink = intent.getStringExtra("deepLink")
        NotificationPresenter.show(
            context, id, title, body, deepLink,
            intent.getStringExtra("channelId")   ?: "seeclap_default",
            intent.getStringExtra("channelName") ?: "Notifications"
        )
        // Remove from persisted tracking now that the alarm has fired.
        HermesAppHelper.removeScheduledId(context, id)
    }
}
