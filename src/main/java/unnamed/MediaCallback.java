/*
 * Reacts to status updates from the current Cast session's remote media client. It maps the player
 * state to a string with stateOf and forwards that string to manager.module only when it differs
 * from the one last sent. The session manager, session and client are looked up again through
 * manager on every call, so a missing link in that chain ends the update silently. An idle status
 * whose reason is an error also raises an error callback.
 */
package unnamed;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** Turns the media status of the Cast media channel into the media states JS knows. */
public final class MediaCallback extends RemoteMediaClient.Callback {
    public final CastSessionManager manager;
    public String lastState;

    public MediaCallback(CastSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStatusUpdated() {
        SessionManager sessions = manager.sessionManager;
        CastSession session = sessions != null ? sessions.getCurrentCastSession() : null;
        RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
        if (client == null) {
            return;
        }
        MediaStatus status = client.getMediaStatus();
        // Status of media another sender loaded is not ours to report.
        if (status == null || !CastSessionManager.matchesMediaId(manager, status)) {
            return;
        }
        String state = stateOf(status);
        // This check sits outside the change test below, so every error status calls onError, even
        // while the state string stays "error".
        if (status.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE && status.getIdleReason() == MediaStatus.IDLE_REASON_ERROR) {
            manager.module.onError(-1, "Media playback error on the Cast device");
        }
        // lastState starts null, so the first status that passes the filters is always reported,
        // and a repeat of the same state is then dropped.
        if (!state.equals(lastState)) {
            lastState = state;
            manager.module.onMediaStateChanged(state);
        }
    }

    /**
     * Example: idle with reason FINISHED gives "ended", idle with any reason other than FINISHED
     * or ERROR gives "stopped", and an unlisted player state gives "idle".
     */
    public static String stateOf(MediaStatus status) {
        switch (status.getPlayerState()) {
            case MediaStatus.PLAYER_STATE_PLAYING:
                return "playing";
            case MediaStatus.PLAYER_STATE_PAUSED:
                return "paused";
            case MediaStatus.PLAYER_STATE_BUFFERING:
                return "buffering";
            case MediaStatus.PLAYER_STATE_LOADING:
                return "loading";
            case MediaStatus.PLAYER_STATE_IDLE:
                switch (status.getIdleReason()) {
                    case MediaStatus.IDLE_REASON_FINISHED:
                        return "ended";
                    case MediaStatus.IDLE_REASON_ERROR:
                        return "error";
                    default:
                        return "stopped";
                }
            default:
                return "idle";
        }
    }
}
