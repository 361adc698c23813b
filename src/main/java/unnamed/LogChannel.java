package unnamed;

import android.util.Log;

/** One level of the measurement log. */
public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    /** Logs the message followed by the value it is about. */
    public void log(String value, String message) {
        Log.println(this.priority, "FA", message + ": " + value);
    }
}
