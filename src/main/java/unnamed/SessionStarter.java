/*
 * Turns Cast session callbacks into connection reports on manager.module. Starting and resuming
 * report "connecting"; started and resumed both go through attach; ended and failed resumes both
 * go through detach. Each path sets or clears the shared flags on the CastSessionManager
 * (isConnecting, isStarted, isReceiverActive, mediaId) before it reports. A failed start reports
 * on its own, outside detach, so it leaves mediaId and the registered listeners as they were.
 */
package unnamed;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Follows the Cast session's life: a started or resumed session gets the custom channel, the Cast
 * and media callbacks and is reported connected; an ended one is reported disconnected unless a
 * reconnect (isStarted) is under way.
 */
public final class SessionStarter implements SessionManagerListener<CastSession> {
    public final CastSessionManager manager;

    public SessionStarter(CastSessionManager manager) {
        this.manager = manager;
    }

    /**
     * Null when either the session or its Cast device is missing, so a "connecting" or "connected"
     * report may carry no device.
     */
    private static UnifiedDevice deviceOf(CastSession session) {
        CastDevice device = session != null ? session.getCastDevice() : null;
        return device != null ? CastSessionManager.toDevice(device) : null;
    }

    /** Hooks the session up and reports it connected. */
    public final void attach(CastSession session) {
        // Clearing isStarted here ends the reconnect window, so a later ended session reports
        // "disconnected" again.
        manager.isConnecting = false;
        manager.isStarted = false;
        CastSessionManager.startSessionMessaging(manager, session);
        CastSessionManager.registerCallbacks(manager, session);
        RemoteMediaClient client = session.getRemoteMediaClient();
        if (client != null) {
            client.registerCallback(manager.mediaCallback);
        }
        manager.module.onConnectionChanged("connected", deviceOf(session));
    }

    /**
     * The state is reset on every call, even during a reconnect; isStarted only decides whether
     * the error and "disconnected" reports below are sent.
     */
    private void detach(CastSession session, int error) {
        manager.isConnecting = false;
        manager.isReceiverActive = false;
        manager.mediaId = null;
        manager.stopPositionUpdates();
        if (session != null) {
            // A failure while removing the listeners is swallowed, so the reports below still run.
            try {
                session.removeCastListener(manager.sessionCallback);
                RemoteMediaClient client = session.getRemoteMediaClient();
                if (client != null) {
                    client.unregisterCallback(manager.mediaCallback);
                }
            } catch (Exception ignored) {
                // the session may already be torn down
            }
        }
        if (manager.isStarted) {
            // A reconnect ended this session on purpose; the new one reports itself.
            return;
        }
        // With error 0 only the "disconnected" report is sent; with error 7, onError(7, "Cast
        // session ended with error 7") comes first.
        if (error != 0) {
            manager.module.onError(error, "Cast session ended with error " + error);
        }
        manager.module.onConnectionChanged("disconnected", null);
    }

    @Override
    public void onSessionStarting(CastSession session) {
        manager.isConnecting = true;
        manager.module.onConnectionChanged("connecting", deviceOf(session));
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        attach(session);
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        // isStarted is cleared first, so a failed start always reports, even when it happens
        // during a reconnect.
        manager.isStarted = false;
        manager.isConnecting = false;
        manager.module.onError(error, "Cast session failed to start (" + error + ")");
        manager.module.onConnectionChanged("disconnected", null);
    }

    @Override
    public void onSessionEnding(CastSession session) {
        manager.stopPositionUpdates();
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        detach(session, error);
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
        manager.isConnecting = true;
        manager.module.onConnectionChanged("connecting", deviceOf(session));
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        attach(session);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        detach(session, error);
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        manager.stopPositionUpdates();
        // A suspended session is reported as "connecting" rather than "disconnected", and its
        // listeners stay registered.
        manager.module.onConnectionChanged("connecting", deviceOf(session));
    }
}
