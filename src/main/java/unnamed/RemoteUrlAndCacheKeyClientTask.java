/*
 * Runs one remote request once the service connects, choosing the call by requestType: 2 asks by
 * cache key using the inherited request, 3 asks by url. requestType and url must be set before the
 * connection arrives. Every failure path, including a failed connection, delivers RemoteFailure(1)
 * to the shared result.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class RemoteUrlAndCacheKeyClientTask extends RemoteClientTask {
    public int requestType;
    public String url;

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (this.lock) {
            // The started flag, checked under the lock, makes repeated connections issue at most
            // one request.
            if (this.started) {
                return;
            }
            this.started = true;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                int type = this.requestType;
                if (type == 2) {
                    RemoteUrlService service = (RemoteUrlService) this.client.getService();
                    RemoteRequest request = this.request;
                    FlagKey flagKey = FlagRegistry.useDirectCallback;
                    // When the flag is on, the reply goes to a DirectCallback built from the
                    // result and request; otherwise a TaskCallback bound to this task handles it.
                    service.requestByCacheKey(request, ((Boolean) FlagsHolder.instance.flags.get(flagKey)).booleanValue() ? new DirectCallback(this.result, this.request) : new TaskCallback(this));
                } else if (type == 3) {
                    RemoteUrlService service2 = (RemoteUrlService) this.client.getService();
                    String str = this.url;
                    FlagKey flagKey2 = FlagRegistry.useDirectCallback;
                    service2.requestByUrl(str, ((Boolean) FlagsHolder.instance.flags.get(flagKey2)).booleanValue() ? new DirectCallback(this.result, this.request) : new TaskCallback(this));
                } else {
                    // Any other request type is answered with the failure code right away.
                    this.result.deliver(new RemoteFailure(1));
                }
            } catch (RemoteException | IllegalArgumentException e) {
                this.result.deliver(new RemoteFailure(1));
            } catch (Throwable th) {
                // Unexpected errors are also sent to the error reporter before the failure is
                // delivered.
                ServiceLocator.instance.errorReporter.report("RemoteUrlAndCacheKeyClientTask.onConnected", th);
                this.result.deliver(new RemoteFailure(1));
            }
        }
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult status) {
        int logLevel = AdLog.level;
        AdLog.warn("Cannot connect to remote service, fallback to local instance.");
        this.result.deliver(new RemoteFailure(1));
    }
}
