package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote service that answers a request either by its cache key or by a url. */
public interface RemoteUrlService extends IInterface {
    void requestByCacheKey(RemoteRequest request, RemoteCallback callback) throws RemoteException;

    void requestByUrl(String url, RemoteCallback callback) throws RemoteException;
}
