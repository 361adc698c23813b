package unnamed;

import android.util.Log;

/** Writes database log lines at or above level (0 debug, 1 info, 2 warn, 3 error, 4 none) to logcat. */
public final class LogSink {
    public final int level;

    public LogSink(int level) {
        this.level = level;
    }

    public void o(int level, String tag, String message) {
        if (level < this.level) {
            return;
        }
        int priority = level <= 0 ? Log.DEBUG : level == 1 ? Log.INFO : level == 2 ? Log.WARN : Log.ERROR;
        Log.println(priority, tag, message);
    }
}
