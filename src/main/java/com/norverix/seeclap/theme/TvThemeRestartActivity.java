package com.norverix.seeclap.theme;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;

import com.norverix.seeclap.MainActivity;

import unnamed.RestartDeathRecipient;

/** Activité intermédiaire qui relance l'application une fois l'instance précédente disparue, signalée par son `Messenger`. */
public final class TvThemeRestartActivity extends Activity {

    public static final int DEFAULT_MODE = 0;

    public boolean restartRequested, restarting;

    @Override
    public void onResume() {
        super.onResume();
        // This guard makes the handshake run only once, even if the activity resumes again.
        if (restartRequested) return;
        restartRequested = true;
        Messenger previous = getIntent().getParcelableExtra("previous");
        if (previous == null) {
            finish();
            return;
        }
        try {
            // The link is made before sending, so a death right after the message is still seen.
            // An already dead binder goes straight to restart.
            previous.getBinder().linkToDeath(new RestartDeathRecipient(this), 0);
            previous.send(Message.obtain());
        } catch (DeadObjectException expected) {
            restartApp();
        } catch (RemoteException e) {
            throw rethrow(e);
        }
    }

    /** Démarre une nouvelle tâche sur `MainActivity` puis termine le processus courant. */
    public void restartApp() {
        // This can be reached more than once; the flag limits it to a single restart.
        if (restarting || isFinishing() || isDestroyed()) return;

        restarting = true;

        startActivity(Intent.makeRestartActivityTask(new ComponentName(this, MainActivity.class))
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        finish();
        overridePendingTransition(0, 0);
        // The process is killed only after the new task has been requested.
        Process.killProcess(Process.myPid());
    }

    /**
     * Starts this activity in its own process with a `Messenger` of the calling process. Once the
     * new activity watches that process, its message ends the calling process, and the death
     * notice starts the app again.
     */
    public static void restart(Activity activity) {
        Messenger previous = new Messenger(new Handler(Looper.getMainLooper(), message -> {
            Process.killProcess(Process.myPid());
            return true;
        }));
        activity.startActivity(new Intent(activity, TvThemeRestartActivity.class)
                .putExtra("previous", previous)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        activity.overridePendingTransition(0, 0);
    }

    /** Relance une exception vérifiée sans l'envelopper. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
