/*
 * Holds bit 25 from API level 31 on and zero below, so OR-ing it in is a no-op on older releases.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int mutableFlag = Build.VERSION.SDK_INT >= 31 ? 1 << 25 : 0;
}
