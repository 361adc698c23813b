package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder interface of the ads lite SDK's info object: it hands out the SDK's adapter creator.
 */
public interface LiteSdkInfoBinder extends IInterface {
    AdapterCreatorBinder getAdapterCreator() throws RemoteException;
}
