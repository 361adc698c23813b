package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Argument and thread checks. */
public final class Validate {
    private Validate() {
    }

    /** Throws IllegalArgumentException when the string is null or empty. */
    public static String notEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** Throws IllegalStateException unless called on the handler's own thread. */
    public static void onHandlerThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }
}
