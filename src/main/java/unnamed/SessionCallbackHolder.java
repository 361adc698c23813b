package unnamed;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

/** The Cast listener of the current session: volume changes and the receiver app going away. */
public final class SessionCallbackHolder extends Cast.Listener {
    public final CastSessionManager manager;

    public SessionCallbackHolder(CastSessionManager manager) {
        this.manager = manager;
    }

    private CastSession currentSession() {
        SessionManager sessions = manager.sessionManager;
        return sessions != null ? sessions.getCurrentCastSession() : null;
    }

    @Override
    public void onVolumeChanged() {
        CastSession session = currentSession();
        if (session != null) {
            manager.emitVolumeChange(session);
        }
    }

    @Override
    public void onApplicationDisconnected(int statusCode) {
        // The receiver app stopped: the custom channel is gone with it.
        manager.isReceiverActive = false;
        manager.stopPositionUpdates();
        manager.module.onMediaStateChanged("idle");
    }
}
