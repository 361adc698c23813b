package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Receives one result Bundle from the measurement service, locally or through its binder. */
public interface BundleReceiver extends IInterface {
    void onBundle(Bundle bundle) throws RemoteException;
}
