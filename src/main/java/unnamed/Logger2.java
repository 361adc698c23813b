/*
 * Formats a message and logs it at the priority its level picks.
 */
package unnamed;

import android.util.Log;

/** Logs at a level (1 debug, 2 warn, 3 error) with String.format arguments. */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(int level, String tag, String format, Object... args) {
        // With no arguments the format is not parsed, so a '%' in it cannot throw.
        String message = args.length == 0 ? format : String.format(format, args);
        switch (level) {
            case 1:
                Log.d(tag, message);
                break;
            case 2:
                Log.w(tag, message);
                break;
            // Any other level logs as an error.
            default:
                Log.e(tag, message);
                break;
        }
    }
}
