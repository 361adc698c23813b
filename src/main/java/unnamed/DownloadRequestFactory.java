/*
 * create registers the notification channel on first use, then clamps the progress fraction to
 * 0..1 and turns it into a whole percent for the bar; DownloadScheduler posts the result under its
 * fixed notification id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.norverix.seeclap.R;

/**
 * Builds the ongoing notification that a running download job shows: the label of the download
 * (the app's name while none is known) and its progress, indeterminate while the fraction is 0.
 */
public final class DownloadRequestFactory {

    public static final String CHANNEL_ID = "videodownloader";

    private DownloadRequestFactory() {
    }

    public static Notification create(Context context, String label, double fraction) {
        // The application context supplies the app's label, the notification manager and the
        // builder's context.
        Context app = context.getApplicationContext();
        CharSequence appName = app.getApplicationInfo().loadLabel(app.getPackageManager());
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only when it is missing, so each call after the first reuses
            // it, named after the app.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW));
            }
        }
        // For example, 0.456 gives 46, 1.7 is first clamped to 1.0 and gives 100, and a negative
        // value or NaN gives 0, which makes the bar indeterminate.
        int percent = (int) Math.round(Math.max(0.0, Math.min(fraction, 1.0)) * 100.0);
        // Ongoing, silent and alerting only once, so the repeated updates from showProgress
        // replace the notification without sound.
        return new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(label != null ? label : appName)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setSilent(true)
                .setProgress(100, percent, percent == 0)
                .build();
    }
}
