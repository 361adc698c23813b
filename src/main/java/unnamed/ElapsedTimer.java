package unnamed;

import android.os.SystemClock;

/** Measures the time since it was last reset. */
public final class ElapsedTimer {
    public long startMillis = SystemClock.elapsedRealtime();
    public long elapsedMillis;

    /** Starts measuring again from now. */
    public void reset() {
        this.startMillis = SystemClock.elapsedRealtime();
    }

    /** Records the time from the last reset to now. */
    public void recordElapsed() {
        this.elapsedMillis = SystemClock.elapsedRealtime() - this.startMillis;
    }
}
