/*
 * Looks up the NotificationManagerCompat for a context once, at construction, and returns that
 * same instance from its getter on every call.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Gives the notification manager of the app's context. */
public final class NotificationHelper {

    private final NotificationManagerCompat notificationManager;

    public NotificationHelper(Context context) {
        this.notificationManager = NotificationManagerCompat.from(context);
    }

    public NotificationManagerCompat getNotificationManager() {
        return notificationManager;
    }
}
