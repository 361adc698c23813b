/*
 * A message for a MessageTarget that is given a type and payload and then posted once to the
 * playback engine's handler. The setters and send each check !sent with Asserts.checkState, so
 * configuration has to come before send.
 */
package unnamed;

import android.os.Looper;

public final class PlaybackMessage {
    public int type;
    public Object payload;
    public boolean sent;
    public final PlaybackEngine engine;
    public final MessageTarget target;
    public final Looper looper;

    public PlaybackMessage(PlaybackEngine engine, MessageTarget target, MessageSource source, int i, Looper looper) {
        this.engine = engine;
        this.target = target;
        this.looper = looper;
    }

    public final synchronized void notifyWaiters(boolean processed) {
        notifyAll();
    }

    public final void send() {
        Asserts.checkState(!this.sent);
        this.sent = true;
        PlaybackEngine engine = this.engine;
        // If the engine is released or its playback thread is no longer alive, the message is
        // logged and dropped, and any waiters are woken.
        if (engine.released || !engine.playbackLooper.getThread().isAlive()) {
            Logger.log("ExoPlayerImplInternal", "Ignoring messages sent after release.");
            notifyWaiters(false);
        } else {
            // Hand the message over to the playback thread.
            engine.handler.obtainMessage(14, this).sendToTarget();
        }
    }

    public final void setPayload(Object payload) {
        Asserts.checkState(!this.sent);
        this.payload = payload;
    }

    public final void setType(int type) {
        Asserts.checkState(!this.sent);
        this.type = type;
    }
}
