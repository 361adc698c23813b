package unnamed;

import android.os.Handler;

/** The handler a {@link MediaPlayerCompat}'s checks are posted to, by message id. */
public final class MessageHandlerCompat {
    public final Handler handler;

    public MessageHandlerCompat(Handler handler) {
        this.handler = handler;
    }

    public void removeMessages(int what) {
        this.handler.removeMessages(what);
    }
}
