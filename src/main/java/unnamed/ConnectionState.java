package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of one service connection: the attached service, the work queued until it is
 * connected, and whether a connection attempt is still under way.
 */
public final class ConnectionState {
    public final InterfaceAdapter adapter;
    public final ConnectionLog log;
    public final IBinder.DeathRecipient deathRecipient;
    public final List pending = new ArrayList();
    public IInterface service;
    public boolean connected;

    public ConnectionState(InterfaceAdapter adapter, ConnectionLog log, IBinder.DeathRecipient deathRecipient) {
        this.adapter = adapter;
        this.log = log;
        this.deathRecipient = deathRecipient;
    }
}
