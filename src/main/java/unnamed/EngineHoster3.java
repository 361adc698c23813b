/*
 * Ties the download engine's activity to the system job scheduler: going active schedules the
 * download job, going idle cancels it, and progress is passed to DownloadScheduler.showProgress.
 * Each callback reads the engine's static app context and does nothing while it is still null.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.util.Log;

/**
 * The engine's host up to API 33: a plain job (DownloadJobService) runs while tasks download and
 * an ongoing notification shows their progress.
 */
public final class EngineHoster3 implements EngineHost {

    private static JobScheduler scheduler(Context context) {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @Override
    public final void onActive() {
        Context context = VideoDownloadEngine.appContext;
        if (context == null) {
            return;
        }
        // A scheduling failure is only logged, so no exception reaches the caller of onActive.
        try {
            DownloadScheduler.schedule(context, scheduler(context), false);
        } catch (Exception e) {
            Log.w("VideoDownloader", "download job not scheduled: " + e.getMessage());
        }
    }

    @Override
    public final void onIdle() {
        Context context = VideoDownloadEngine.appContext;
        if (context != null) {
            DownloadScheduler.cancel(context, scheduler(context));
        }
    }

    @Override
    public final void onProgress(String label, double fraction) {
        Context context = VideoDownloadEngine.appContext;
        if (context != null) {
            DownloadScheduler.showProgress(context, label, fraction);
        }
    }
}
