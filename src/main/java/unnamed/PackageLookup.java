/*
 * Looks up a status and a version for a named package.
 */
package unnamed;

import android.content.Context;

public interface PackageLookup {
    int getStatus(Context context, String packageName, boolean flag);

    int getVersion(Context context, String packageName);
}
