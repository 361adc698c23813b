package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

/**
 * The playback thread. A {@link PlaybackMessage} reaches it as message 14 and goes on to its
 * target on the message's own looper; once released, messages are no longer taken.
 */
public final class PlaybackEngine implements Handler.Callback {
    public static final int MSG_SEND_MESSAGE = 14;

    public final HandlerThread playbackThread;
    public final Looper playbackLooper;
    public final Handler handler;
    public volatile boolean released;

    public PlaybackEngine() {
        this.playbackThread = new HandlerThread("ExoPlayer:Playback", Process.THREAD_PRIORITY_AUDIO);
        this.playbackThread.start();
        this.playbackLooper = this.playbackThread.getLooper();
        this.handler = new Handler(this.playbackLooper, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != MSG_SEND_MESSAGE) {
            return false;
        }
        PlaybackMessage message = (PlaybackMessage) msg.obj;
        Looper looper = message.looper != null ? message.looper : this.playbackLooper;
        if (looper == this.playbackLooper) {
            deliver(message);
        } else {
            if (!new Handler(looper).post(() -> deliver(message))) {
                message.notifyWaiters(false);
            }
        }
        return true;
    }

    private static void deliver(PlaybackMessage message) {
        try {
            message.target.handleMessage(message.type, message.payload);
        } finally {
            message.notifyWaiters(true);
        }
    }

    /** Stops the playback thread; messages sent afterwards are dropped. */
    public synchronized void release() {
        this.released = true;
        this.playbackThread.quitSafely();
    }
}
