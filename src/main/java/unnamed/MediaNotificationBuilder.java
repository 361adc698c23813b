package unnamed;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaNotificationBuilder extends BaseStreamWriter {
    public int[] compactViewIndices;
    public MediaSessionCompat.Token mediaSessionToken;

    @Override // unnamed.BaseStreamWriter
    public final void setOptions(Scope scope) {
        MediaStyles.apply((Notification.Builder) scope.builder, MediaStyles.fill(MediaStyles.create(), this.compactViewIndices, this.mediaSessionToken));
    }
}
