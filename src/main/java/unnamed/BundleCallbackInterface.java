/*
 * Declares a remote callback that receives a named Bundle together with a callback for the
 * response.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallbackInterface extends IInterface
{
    void notifyBundle(final String p0, final Bundle p1, final BundleResponseCallback p2) throws RemoteException;
}
