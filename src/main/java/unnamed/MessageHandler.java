package unnamed;

import android.os.Handler;

/** The handler a player's checks are posted to, by message id. */
public final class MessageHandler {
    public final Handler handler;

    public MessageHandler(Handler handler) {
        this.handler = handler;
    }

    public void removeMessages(int what) {
        this.handler.removeMessages(what);
    }
}
