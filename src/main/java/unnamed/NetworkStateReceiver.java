package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The connectivity receiver of a {@link NetworkTypeListener} (kind 4): each broadcast re-reads
 * the network type on the listener's executor, through TaskRunner2 kind 21.
 */
public final class NetworkStateReceiver extends BroadcastReceiver {
    public final Object listener;
    public final int kind;

    public NetworkStateReceiver(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 4) {
            throw new IllegalStateException("NetworkStateReceiver kind " + kind);
        }
        ((NetworkTypeListener) listener).executor.execute(new TaskRunner2(21, this, context));
    }
}
