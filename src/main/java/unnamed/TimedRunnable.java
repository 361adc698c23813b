package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.videolan.libvlc.MediaPlayer;

/**
 * The timed tasks of a libVLC view, chosen by kind: 0 ends playback when the entitlement deadline
 * has come, 1 checks the entitlement again after the retry delay, 2 reports the position (in
 * seconds) every 500 ms while a player exists.
 */
public final class TimedRunnable implements Runnable {
    public final VideoPlayerView view;
    public final int kind;

    public TimedRunnable(VideoPlayerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        VideoPlayerView view = this.view;
        switch (this.kind) {
            case 0:
                view.failWithError(null);
                return;
            case 1:
                view.loadSource(true);
                return;
            default:
                MediaPlayer player = view.player;
                if (player == null) {
                    return;
                }
                WritableMap params = Arguments.createMap();
                params.putDouble("currentTime", player.getTime() / 1000.0);
                params.putDouble("duration", Math.max(0L, player.getLength()) / 1000.0);
                view.emitEvent("onVideoProgress", params);
                view.handler.removeCallbacks(this);
                view.handler.postDelayed(this, 500L);
        }
    }
}
