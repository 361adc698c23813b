package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.norverix.seeclap.videodownloader.DownloadJobService;

/**
 * Schedules and stops the job that keeps downloads running, and attaches its notification. From
 * API 34 the job is a user-initiated data transfer, which must show a notification while it runs.
 */
public final class DownloadScheduler {

    public static final int JOB_ID = 0x5ec1a9;
    public static final int NOTIFICATION_ID = 0x5ec1a9;

    private DownloadScheduler() {
    }

    /** Gives the running job its notification; before API 34 the job has none to attach. */
    public static void resume(JobService service, JobParameters params, Notification notification) {
        if (Build.VERSION.SDK_INT >= 34) {
            service.setNotification(params, NOTIFICATION_ID, notification,
                    JobService.JOB_END_NOTIFICATION_POLICY_REMOVE);
        }
    }

    /** Schedules the download job unless it is already pending or running. */
    public static void schedule(Context context, JobScheduler scheduler, boolean userInitiated) {
        if (scheduler == null || scheduler.getPendingJob(JOB_ID) != null) {
            return;
        }
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, DownloadJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        if (userInitiated && Build.VERSION.SDK_INT >= 34) {
            builder.setUserInitiated(true);
        }
        scheduler.schedule(builder.build());
    }

    /** Stops the download job and removes its notification. */
    public static void cancel(Context context, JobScheduler scheduler) {
        if (scheduler != null) {
            scheduler.cancel(JOB_ID);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }

    /** Shows the progress of label while the job runs. */
    public static void showProgress(Context context, String label, double fraction) {
        if (DownloadJobService.Companion.getInstance() == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, DownloadRequestFactory.create(context, label, fraction));
        }
    }
}
