package unnamed;

import android.os.RemoteException;

/**
 * A call run against a connected client: it gets the client and the task source through which it
 * hands back its result.
 */
public interface ClientCall {
    void accept(Object client, Object completion) throws RemoteException;
}
