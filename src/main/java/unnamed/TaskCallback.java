package unnamed;

import android.os.Binder;
import android.os.IBinder;

/** Hands the remote service's answer back through the task that asked, under the task's lock. */
public final class TaskCallback extends Binder implements RemoteCallback {
    public final RemoteClientTask task;

    public TaskCallback(RemoteClientTask task) {
        this.task = task;
    }

    @Override
    public void onResult(CallbackResult answer) {
        synchronized (task.lock) {
            task.result.deliver(answer);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
