package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * Hands an mpv boolean property to the main thread: kind 0 is "pause", kept on the view and told
 * to JS as onVideoPaused or onVideoPlaying; kind 1 is "paused-for-cache", told as onBufferLoading.
 */
public final class PauseStateTask implements Runnable {
    public final boolean value;
    public final MpvPlayerView view;
    public final int kind;

    public PauseStateTask(boolean value, MpvPlayerView view, int kind) {
        this.value = value;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.view.paused = this.value;
            this.view.emitEvent(this.value ? "onVideoPaused" : "onVideoPlaying", Arguments.createMap());
            return;
        }
        WritableMap params = Arguments.createMap();
        params.putBoolean("isBuffering", this.value);
        this.view.emitEvent("onBufferLoading", params);
    }
}
