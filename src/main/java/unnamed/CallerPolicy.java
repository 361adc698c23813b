package unnamed;

import android.content.pm.PackageManager;

/**
 * Who the home shelf provider serves: only a caller signed with the same key as the app.
 */
public final class CallerPolicy {
    /** The PackageManager.checkSignatures result a caller must give to be served. */
    public static final int MODE = PackageManager.SIGNATURE_MATCH;

    private CallerPolicy() {
    }
}
