/*
 * Binder interface that exposes two string identifiers: the app instance id and the instance id.
 */
package unnamed;

import android.os.IInterface;

public interface IdentityService extends IInterface {
    String getAppInstanceId();

    String getInstanceId();
}
