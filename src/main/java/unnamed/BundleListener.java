/*
 * Callback contract that receives a string together with an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleListener {
    void onBundle(String str, Bundle bundle);
}
