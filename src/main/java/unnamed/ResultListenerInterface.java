/*
 * Binder interface that delivers a single Status through onResult.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface ResultListenerInterface extends IInterface {

    void onResult(Status status);
}
