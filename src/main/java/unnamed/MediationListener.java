package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/** The remote side told about a mediation ad's failure, in each of the forms it understands. */
public interface MediationListener {
    void onAdFailed(Bundle errorParcel) throws RemoteException;

    void onAdFailedWithMessage(int errorCode, String errorMessage) throws RemoteException;

    void onAdFailedWithCode(int errorCode) throws RemoteException;
}
