package unnamed;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.ReactHost;
import com.facebook.react.interfaces.TaskInterface;
import com.norverix.seeclap.restart.AppRestartModule;

import java.util.Set;

/**
 * Runs when the module created by a showcase reload has not confirmed its launch generation in
 * time. {@link #kind} selects the step: 0 is the first timeout of a generation.
 */
public final class RestartWatchdogTask implements Runnable {

    public final int generation;
    public final Set<Activity> activities;
    public final ReactHost host;
    public final Application application;
    public final int kind;

    public RestartWatchdogTask(int generation, Set<Activity> activities, ReactHost host, Application application,
                               int kind) {
        this.generation = generation;
        this.activities = activities;
        this.host = host;
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                onTimeout();
                return;
            default:
                throw new IllegalStateException("Unknown watchdog kind " + this.kind);
        }
    }

    private void onTimeout() {
        // A confirmed or superseded generation, or one with nothing on screen, needs nothing.
        if (AppRestartModule.pendingGeneration != generation || activities.isEmpty()) {
            return;
        }
        if (AppRestartModule.recoveryAttempted) {
            // The recovery reload was not confirmed either: the watch ends here.
            AppRestartModule.pendingGeneration = 0;
            RestartWatchdog.clearWatchdog();
            return;
        }
        // One recovery: leave the showcase session and reload under a new generation, watched the
        // same way.
        Activity activity = activities.iterator().next();
        AppRestartModule.recoveryAttempted = true;
        AppRestartModule.showcaseSession = false;
        AppRestartModule.launchGeneration += 1;
        int next = AppRestartModule.launchGeneration;
        AppRestartModule.pendingGeneration = next;
        try {
            TaskInterface<Void> reload = host.reload("Showcase launch was not confirmed");
            AppRestartModule.showcaseReload = reload;
            RestartWatchdog.scheduleRestart(application, activity, host, next);
        } catch (RuntimeException e) {
            AppRestartModule.pendingGeneration = 0;
            AppRestartModule.showcaseReload = null;
            RestartWatchdog.clearWatchdog();
        }
    }
}
