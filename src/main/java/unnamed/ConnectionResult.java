package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * What binding to a service gave: the component that answered and its binder. The empty result
 * (both null) stands for a service that could not be bound or did not answer in time.
 */
public final class ConnectionResult {
    public final ComponentName component;
    public final IBinder binder;

    public ConnectionResult(ComponentName component, IBinder binder) {
        this.component = component;
        this.binder = binder;
    }
}
