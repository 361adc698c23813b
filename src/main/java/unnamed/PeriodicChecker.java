package unnamed;

import android.os.Handler;

/**
 * Runs a probe every intervalMillis on its handler while running; check runs it once and
 * schedules the next.
 */
public final class PeriodicChecker {
    public final Handler handler;
    public final Runnable probe;
    public final long intervalMillis;
    public boolean running = true;

    public PeriodicChecker(Handler handler, Runnable probe, long intervalMillis) {
        this.handler = handler;
        this.probe = probe;
        this.intervalMillis = intervalMillis;
    }

    public void check() {
        if (!running) {
            return;
        }
        probe.run();
        handler.postDelayed(this::check, intervalMillis);
    }
}
