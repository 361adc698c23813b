package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

/**
 * A measurement component that hands values back to the wrapper that asked for them. It must be
 * initialized before use; MeasurementRuntime.ensureInitialized checks that.
 */
public final class MeasurementController {
    private volatile boolean initialized;

    public void initialize() {
        this.initialized = true;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /** Sends the value to the receiver as a Bundle holding it under "r". */
    public void deliverBundle(BundleReceiver receiver, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("r", value);
        try {
            receiver.onBundle(bundle);
        } catch (RemoteException e) {
            Log.w("FA", "Error returning boolean value to wrapper", e);
        }
    }
}
