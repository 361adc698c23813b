package unnamed;

import android.os.Bundle;
import java.util.concurrent.Executor;

/** Client of the HSDP service: its connection and the callback binder its sessions report to. */
public final class HsdpClient {
    public final HsdpServiceConnection connection;
    public final SessionCallbackBinder sessionCallback;

    public HsdpClient(HsdpServiceConnection connection, SessionCallbackBinder sessionCallback) {
        this.connection = connection;
        this.sessionCallback = sessionCallback;
    }

    /** Ends the session described by the bundle, on the executor; does nothing when not connected. */
    public void endSession(Executor executor, Bundle session) {
        executor.execute(new TaggedRunnable(7, this, session));
    }
}
