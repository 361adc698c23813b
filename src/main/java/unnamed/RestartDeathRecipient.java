package unnamed;

import android.os.IBinder;

import com.norverix.seeclap.theme.TvThemeRestartActivity;

/**
 * Linked by TvThemeRestartActivity to the previous process's Messenger: once that process has
 * died, the app is started again.
 */
public final class RestartDeathRecipient implements IBinder.DeathRecipient {
    public final TvThemeRestartActivity activity;

    public RestartDeathRecipient(TvThemeRestartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void binderDied() {
        // Death notices arrive on a binder thread; the restart starts an activity and finishes
        // this one, so it runs on the main thread.
        TvThemeRestartActivity activity = this.activity;
        activity.runOnUiThread(activity::restartApp);
    }
}
