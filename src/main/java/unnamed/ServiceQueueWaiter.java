package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class ServiceQueueWaiter {
    public static final ObjectPool pool = new ObjectPool(16);

    // Waits up to five seconds for a result and falls back to the empty one.
    public static ConnectionResult connectAndWait(Context context, String serviceName, String serviceAction) {
        ConfigBuilder builder = new ConfigBuilder(context, serviceName, serviceAction);
        ConnectionResult result = null;
        try {
            result = (ConnectionResult) ((LinkedBlockingQueue) builder.resultQueue).poll(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException unused) {
        }
        return result == null ? ConfigBuilder.emptyResult() : result;
    }
}
