package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hears the system's proxy changes and has the network state look again at its encrypted DNS. */
public final class ProxyChangeReceiver extends BroadcastReceiver {
    public final NetworkState networkState;

    public ProxyChangeReceiver(NetworkState networkState) {
        this.networkState = networkState;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        networkState.reevaluate();
    }
}
