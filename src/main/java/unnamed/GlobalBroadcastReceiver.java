package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.util.Log;

/**
 * The engine's host from API 34: a user-initiated data transfer job (DownloadJobService) runs while
 * tasks download, and its notification shows their progress.
 */
public final class GlobalBroadcastReceiver implements EngineHost {

    public Context context;
    public JobScheduler jobScheduler;

    @Override
    public final void onActive() {
        try {
            DownloadScheduler.schedule(this.context, this.jobScheduler, true);
        } catch (Exception e) {
            Log.w("VideoDownloader", "download job not scheduled: " + e.getMessage());
        }
    }

    @Override
    public final void onIdle() {
        DownloadScheduler.cancel(this.context, this.jobScheduler);
    }

    @Override
    public final void onProgress(String label, double fraction) {
        DownloadScheduler.showProgress(this.context, label, fraction);
    }
}
