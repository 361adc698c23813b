/*
 * Records ad load timing into a shared LoadStats: load start, per-attempt start and end, first
 * successful load and impression time. It also updates counters in the stats' StatsConfig. A time
 * of -1 means not set, and most timing updates are skipped until a load has started. Locks are
 * always taken in the order stats, then config, then counters, and config.report is called after
 * timing changes.
 */
package unnamed;

import android.os.SystemClock;

import java.util.LinkedList;

public final class TimingListener implements LoadListener, AdEventListener, ImpressionListener, AdClickListener, FailureListener, VideoListener {
   public final ElapsedClock clock;
   public final LoadStats stats;

   public TimingListener(ElapsedClock clock, LoadStats stats) {
      this.clock = clock;
      this.stats = stats;
   }

   @Override
   public final void onAttemptStarted() {
      LoadStats stats = this.stats;
      // Attempts are only recorded after onLoadStarted has set loadStartTime.
      synchronized (stats.lock) {
         if (stats.loadStartTime != -1L) {
            AttemptRecord attempt = new AttemptRecord(stats);
            // The clock is only null-checked, and the time itself comes from
            // SystemClock.elapsedRealtime.
            attempt.stats.clock.getClass();
            attempt.startTime = SystemClock.elapsedRealtime();
            stats.attempts.add(attempt);
            stats.attemptCount += 1L;
            StatsConfig config = stats.config;
            synchronized (config.lock) {
               StatsCounters counters = config.counters;
               synchronized (counters.lock) {
                  counters.attempts++;
               }
            }
            config.report(stats);
         }
      }
   }

   @Override
   public final void onLoaded() {
      LoadStats stats = this.stats;
      synchronized (stats.lock) {
         // Only the first load time is kept. Later loads leave it unchanged and trigger no report.
         if (stats.loadStartTime != -1L && stats.firstLoadTime == -1L) {
            stats.clock.getClass();
            stats.firstLoadTime = SystemClock.elapsedRealtime();
            stats.config.report(stats);
         }

         // The loads counter is incremented on every call, even before a load has started.
         StatsConfig config = stats.config;
         synchronized (config.lock) {
            StatsCounters counters = config.counters;
            synchronized (counters.lock) {
               counters.loads++;
            }
         }
      }
   }

   @Override
   public final void onAttemptFinished() {
      LoadStats stats = this.stats;
      synchronized (stats.lock) {
         if (stats.loadStartTime != -1L) {
            LinkedList attempts = stats.attempts;
            // Only the most recent attempt is closed, and only while its end is still unset, so
            // repeated finish calls keep the first end time.
            if (!attempts.isEmpty()) {
               AttemptRecord last = (AttemptRecord)attempts.getLast();
               if (last.endTime == -1L) {
                  last.stats.clock.getClass();
                  last.endTime = SystemClock.elapsedRealtime();
                  stats.config.report(stats);
               }
            }
         }
      }
   }

   /**
    * Events, mute, visibility, show failures, open, close, clicks, cache results and video
    * callbacks are accepted but ignored.
    */
   @Override
   public final void onEvent(EventInfo info, String name, String value) {
   }

   @Override
   public final void onLoadFailed(LoadError error) {
      LoadStats stats = this.stats;
      synchronized (stats.lock) {
         StatsConfig config = stats.config;
         synchronized (config.lock) {
            // Load failures only bump the shared failure counter and leave timing untouched.
            config.counters.recordFailure();
         }
      }
   }

   @Override
   public final void onMuteChanged(boolean muted) {
   }

   @Override
   public final void onRequestFailed(LoadError error) {
      LoadStats stats = this.stats;
      synchronized (stats.lock) {
         StatsConfig config = stats.config;
         synchronized (config.lock) {
            // Request failures go to the same failure counter as load failures.
            config.counters.recordFailure();
         }
      }
   }

   @Override
   public final void onVisibilityChanged(boolean visible) {
   }

   @Override
   public final void onShowFailed(LoadError error) {
   }

   @Override
   public final void onOpened() {
   }

   @Override
   public final void onClosed() {
   }

   @Override
   public final void onClicked() {
   }

   @Override
   public final void onCacheResult(CacheResult result) {
   }

   @Override
   public final void onLoadStarted(ServiceBinding binding) {
      ElapsedClock clock = this.clock;
      LoadStats stats = this.stats;
      clock.getClass();
      long now = SystemClock.elapsedRealtime();
      synchronized (stats.lock) {
         // Each start overwrites loadStartTime. This method does not clear attempts or
         // firstLoadTime.
         stats.loadStartTime = now;
         if (now != -1L) {
            stats.config.report(stats);
         }
      }
   }

   @Override
   public final void onVideoStarted() {
   }

   @Override
   public final void onVideoEnded() {
   }

   @Override
   public final void onImpression() {
      LoadStats stats = this.stats;
      synchronized (stats.lock) {
         // The impression time is overwritten on each impression, and no report is triggered.
         if (stats.loadStartTime != -1L) {
            stats.clock.getClass();
            stats.impressionTime = SystemClock.elapsedRealtime();
         }
      }
   }
}
