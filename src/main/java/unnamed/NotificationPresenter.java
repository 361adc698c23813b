package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.norverix.seeclap.R;

/**
 * Shows a local notification at once, for the module and for a fired alarm alike. The
 * notification is posted under no tag with id.hashCode(), which is what cancelling rebuilds.
 */
public final class NotificationPresenter {

    private NotificationPresenter() {
    }

    public static void show(Context context, String id, String title, String body, String deepLink,
                            String channelId, String channelName) {
        NotificationManagerCompat manager = new NotificationHelper(context).getNotificationManager();
        // Creating an existing channel only updates its name; below Android 8 this does nothing.
        manager.createNotificationChannel(
                new NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                        .setName(channelName)
                        .build());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);
        if (body != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        }

        // A tap opens the app; a deep link travels as the intent's data, where React Native's
        // Linking reads it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            if (deepLink != null) {
                launch.setAction(Intent.ACTION_VIEW).setData(Uri.parse(deepLink));
            }
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            builder.setContentIntent(PendingIntent.getActivity(context, id.hashCode(), launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }

        manager.notify(null, id.hashCode(), builder.build());
    }
}
