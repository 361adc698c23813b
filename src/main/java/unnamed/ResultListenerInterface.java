package unnamed;

import android.os.IInterface;

/**
 * A Binder interface that receives a single result status callback.
 */
public interface ResultListenerInterface extends IInterface {

    void onResult(ResultStatus status);
}
