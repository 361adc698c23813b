/*
 * Static helpers that manage one restart watchdog through shared fields of AppRestartModule.
 * scheduleRestart registers an activity lifecycle observer and arms a delayed watchdog task,
 * armWatchdog re-posts that task, and clearWatchdog cancels the task and unregisters the observer.
 * Scheduling and arming act only while their generation matches pendingGeneration.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.ReactHost;
import com.norverix.seeclap.restart.AppRestartModule;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * 应用重启看门狗。
 */
public final class RestartWatchdog {

   public static void clearWatchdog() {
      Runnable watchdog = AppRestartModule.watchdog;
      if (watchdog != null) {
         Handler handler = AppRestartModule.watchdogHandler;
         if (handler != null) {
            handler.removeCallbacks(watchdog);
         }
      }

      // The fields are nulled even when nothing was posted or registered, so a second call finds
      // nothing left to cancel.
      AppRestartModule.watchdog = null;
      Application.ActivityLifecycleCallbacks observer = AppRestartModule.activityObserver;
      if (observer != null) {
         Application application = AppRestartModule.observedApplication;
         if (application != null) {
            application.unregisterActivityLifecycleCallbacks(observer);
         }
      }

      AppRestartModule.activityObserver = null;
      AppRestartModule.observedApplication = null;
   }

   public static void scheduleRestart(Application application, Activity activity, ReactHost host, int generation) {
      // A generation of zero or below, or one that no longer matches the pending generation, is
      // ignored.
      if (generation > 0) {
         if (AppRestartModule.pendingGeneration != generation) {
            return;
         }

         // The earlier watchdog and observer are cleared first, so these helpers keep at most one
         // registered observer; the main-looper handler is created once and then reused.
         clearWatchdog();
         Handler existingHandler = AppRestartModule.watchdogHandler;
         Handler handler = existingHandler;
         if (existingHandler == null) {
            handler = new Handler(Looper.getMainLooper());
            AppRestartModule.watchdogHandler = handler;
         }

         // The observer and the watchdog task receive the same mutable set, seeded with the given
         // activity.
         Set activities = SetsKt.mutableSetOf(new Activity[]{activity});
         RestartActivityObserver observer = new RestartActivityObserver(generation, application, handler, host, activities);
         AppRestartModule.observedApplication = application;
         AppRestartModule.activityObserver = observer;
         application.registerActivityLifecycleCallbacks(observer);
         armWatchdog(generation, application, handler, host, activities);
      }
   }

   public static final void armWatchdog(int generation, Application application, Handler handler, ReactHost host, Set<Activity> activities) {
      Runnable previous = AppRestartModule.watchdog;
      if (previous != null) {
         handler.removeCallbacks(previous);
      }

      if (AppRestartModule.pendingGeneration == generation) {
         // An empty activity set posts no task; otherwise the task runs after 20000 ms, which is
         // 20 seconds.
         if (activities.isEmpty()) {
            return;
         }

         RestartWatchdogTask task = new RestartWatchdogTask(generation, activities, host, application, 0);
         AppRestartModule.watchdog = task;
         handler.postDelayed(task, 20000L);
      }
   }
}
