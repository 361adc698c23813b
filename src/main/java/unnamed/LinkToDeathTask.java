/*
 * Works on the ConnectionState reached through the owner. The adapter's asInterface result is
 * stored as service before linking, so the death recipient is attached to that interface's binder.
 * A RemoteException from linkToDeath is only logged and does not stop the rest. The connected flag
 * is then set to false, and each queued runnable runs on this thread in list order.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

/*
 * Attaches the service interface from the connected binder, registers the death
 * recipient and runs the work queued while connecting.
 */
public final class LinkToDeathTask extends ServiceTask {
    public final IBinder binder;
    public final OwnerHolder owner;

    public LinkToDeathTask(OwnerHolder owner, IBinder binder) {
        this.binder = binder;
        this.owner = owner;
    }

    @Override
    public final void doWork() {
        ConnectionState state = (ConnectionState) owner.connection;
        IInterface proxy = (IInterface) state.adapter.asInterface(binder);
        state.service = proxy;

        state.log.debug("linkToDeath");
        try {
            IBinder remoteBinder = state.service.asBinder();
            remoteBinder.linkToDeath(state.deathRecipient, 0);
        } catch (RemoteException e) {
            ConnectionLog log = state.log;
            String err = "linkToDeath failed";
            log.error(e, err);
        }

        state.connected = false;
        Iterator pendingTasks = ((ArrayList) state.pending).iterator();
        while (pendingTasks.hasNext()) {
            Runnable task = (Runnable) pendingTasks.next();
            task.run();
        }

        // The queue is emptied only after every runnable has run, because removing entries during
        // the iteration would break the iterator.
        state.pending.clear();
    }

}
