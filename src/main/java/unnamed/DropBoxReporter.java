package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Hands crash reports on to Play services, which no longer writes them to the DropBox: all that
 * is left is the check that a context was given.
 */
public final class DropBoxReporter {
    private DropBoxReporter() {
    }

    /** A null context throws NullPointerException, which the caller logs. */
    public static void addToDropBox(Context context) {
        Preconditions.checkNotNull(context, "context");
    }
}
