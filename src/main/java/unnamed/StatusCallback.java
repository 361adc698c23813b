/*
 * Binder interface with a single callback that delivers a StatusEvent.
 */
package unnamed;

import android.os.IInterface;

public interface StatusCallback extends IInterface {
    void onStatus(StatusEvent status);
}
