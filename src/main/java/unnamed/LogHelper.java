package unnamed;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Small shared helpers; so far the union of two sets.
 */
public final class LogHelper {
    private LogHelper() {
    }

    /** A new set with the elements of first, then those of second not already in it. */
    public static Set union(Set first, Set second) {
        LinkedHashSet result = new LinkedHashSet(first);
        result.addAll(second);
        return result;
    }

    /** Logs message as a warning under tag. */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
