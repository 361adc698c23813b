package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Thin wrappers over the platform's media notification style: a new style, its compact-view
 * actions and media session, and setting it on a notification builder.
 */
public abstract class MediaStyles {
    public static Notification.MediaStyle create() {
        return new Notification.MediaStyle();
    }

    /**
     * Null actions leave the compact view as the platform chooses it; a null token leaves the
     * style without a media session.
     */
    public static Notification.MediaStyle fill(Notification.MediaStyle style, int[] compactViewActions, MediaSessionCompat.Token token) {
        if (compactViewActions != null) {
            style.setShowActionsInCompactView(compactViewActions);
        }
        if (token != null) {
            style.setMediaSession((MediaSession.Token) token.getToken());
        }
        return style;
    }

    public static void apply(Notification.Builder builder, Notification.MediaStyle style) {
        builder.setStyle(style);
    }
}
