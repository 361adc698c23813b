package unnamed;

import android.util.Log;

/** Debug logging of the camera's recorder. */
public final class iwj {
    private iwj() {
    }

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
