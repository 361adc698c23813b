package unnamed;

import android.util.Log;

/** Logs what a service connection does, under its tag. */
public final class ConnectionLog {
    public final String tag;

    public ConnectionLog(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        if (Log.isLoggable(this.tag, Log.DEBUG)) {
            Log.d(this.tag, message);
        }
    }

    public void error(Throwable error, String message) {
        Log.e(this.tag, message, error);
    }
}
