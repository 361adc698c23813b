/*
 * Binds to a service through a ServiceBindRequest and blocks on that request's result queue. The
 * class also holds a shared synchronized pool that keeps up to 16 objects.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class ServiceQueueWaiter {
    public static final androidx.core.util.Pools.SynchronizedPool pool = new androidx.core.util.Pools.SynchronizedPool(16);

    // Waits up to five seconds for a result and falls back to the empty one.
    public static ConnectionResult connectAndWait(Context context, String serviceName, String serviceAction) {
        ServiceBindRequest builder = new ServiceBindRequest(context, serviceName, serviceAction);
        ConnectionResult result = null;
        try {
            // Blocks the calling thread for up to 5000 ms. A timeout and an interrupt both leave
            // result null, which leads to the empty result.
            result = (ConnectionResult) ((LinkedBlockingQueue) builder.resultQueue).poll(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException unused) {
        }
        return result == null ? ServiceBindRequest.emptyResult() : result;
    }
}
