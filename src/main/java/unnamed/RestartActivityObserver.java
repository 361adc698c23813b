package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.react.ReactHost;

import java.util.Set;

/**
 * Keeps the set of visible activities that the restart watchdog of one launch generation counts on.
 * The watchdog only runs while an activity is on screen: it is armed again each time the set
 * changes, and stays off while the set is empty.
 */
public final class RestartActivityObserver implements Application.ActivityLifecycleCallbacks {

    private final int generation;
    private final Application application;
    private final Handler handler;
    private final ReactHost host;
    private final Set<Activity> activities;

    public RestartActivityObserver(int generation, Application application, Handler handler, ReactHost host,
                                   Set<Activity> activities) {
        this.generation = generation;
        this.application = application;
        this.handler = handler;
        this.host = host;
        this.activities = activities;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activities.add(activity)) {
            RestartWatchdog.armWatchdog(generation, application, handler, host, activities);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activities.remove(activity)) {
            RestartWatchdog.armWatchdog(generation, application, handler, host, activities);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activities.remove(activity)) {
            RestartWatchdog.armWatchdog(generation, application, handler, host, activities);
        }
    }

    // Creation, resume, pause and state saving leave the visible set as it is.
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
