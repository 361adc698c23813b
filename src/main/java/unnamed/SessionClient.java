package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The state of one session connection: connectionState (1 while the connection is not active)
 * and the one request whose answer is still pending, guarded by pendingLock.
 */
public final class SessionClient {
    public final Object pendingLock = new Object();
    public TaskCompletionSource pendingResult;
    public int connectionState;

    /** Throws IllegalStateException unless the session is connected. */
    public void checkConnected() {
        Checks.checkState("Not connected to device", this.connectionState == 2);
    }

    /** Fails the pending request with the status code and clears it. */
    public void failPending(int statusCode) {
        synchronized (this.pendingLock) {
            TaskCompletionSource pending = this.pendingResult;
            if (pending != null) {
                pending.setException(new ApiException(new Status(statusCode)));
            }
            this.pendingResult = null;
        }
    }
}
