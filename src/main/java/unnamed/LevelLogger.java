package unnamed;

import android.util.Log;

/**
 * Leveled logging for the stream classes: 0 debug, 1 warn, 2 none. Messages below the set level
 * are dropped; the text is built with String.format only when it is written.
 */
public final class LevelLogger {
    public static volatile int level = 1;

    private LevelLogger() {
    }

    public static void log(int messageLevel, String tag, String format, Object[] args) {
        if (messageLevel < level) {
            return;
        }
        String text = String.format(format, args);
        if (messageLevel == 0) {
            Log.d(tag, text);
        } else {
            Log.w(tag, text);
        }
    }
}
