/*
 * Binder interface reporting success, failure or progress, each with a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {

    void onSuccess(Bundle bundle);
    void onFailure(Bundle bundle);
    void onProgress(Bundle bundle);

}
