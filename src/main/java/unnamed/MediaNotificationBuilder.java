/*
 * Notification style that, when applied, builds a platform media style from the compact view
 * indices and the media session token and sets it on the underlying Notification.Builder.
 */
package unnamed;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaNotificationBuilder extends androidx.core.app.NotificationCompat.Style {
    public int[] compactViewIndices;
    public MediaSessionCompat.Token mediaSessionToken;

    @Override // unnamed.BaseStreamWriter
    public final void apply(androidx.core.app.NotificationBuilderWithBuilderAccessor scope) {
        MediaStyles.apply((Notification.Builder) scope.getBuilder(), MediaStyles.fill(MediaStyles.create(), this.compactViewIndices, this.mediaSessionToken));
    }
}
