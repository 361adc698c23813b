package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Binds, as soon as it is made, to the service of package servicePackage that answers
 * serviceAction. The first outcome lands in resultQueue: the service's binder once connected, or
 * the empty result when the bind is refused or the service dies before answering.
 */
public final class ServiceBindRequest implements ServiceConnection {
    public final LinkedBlockingQueue<ConnectionResult> resultQueue = new LinkedBlockingQueue<>(1);

    public ServiceBindRequest(Context context, String servicePackage, String serviceAction) {
        Intent intent = new Intent(serviceAction).setPackage(servicePackage);
        boolean bound;
        try {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException refused) {
            bound = false;
        }
        if (!bound) {
            resultQueue.offer(emptyResult());
        }
    }

    /** The result given when no service answered. */
    public static ConnectionResult emptyResult() {
        return new ConnectionResult(null, null);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        resultQueue.offer(new ConnectionResult(name, service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        resultQueue.offer(emptyResult());
    }
}
