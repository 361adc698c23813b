/*
 * Runs one player step on the player view, selected by kind: emitting track and size information,
 * reporting errors, deciding how playback ended, or forcing a re-layout. The steps share the flags
 * seekPending, eofReached, endHandled and layoutPosted on the player, so the outcome of kind 3
 * depends on whether kind 0 or the default ran before it.
 */
package unnamed;

import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public final class VideoPlayerTask implements Runnable {

    public final int kind;

    public final MpvPlayerView player;


    public VideoPlayerTask(MpvPlayerView player, int kind) {
        this.kind = kind;
        this.player = player;
    }


    @Override
    public final void run() {
        int kind = this.kind;
        MpvPlayerView player = this.player;
        switch (kind) {
            case 0:
                // Sets the flag before emitting; kind 3 later reads it to choose between an
                // unsupported-format error and the other outcomes.
                player.seekPending = true;
                player.emitMediaTracks();
                player.emitVideoSize();
                return;
            case 1:
                MpvPlayerView.reportSourceError(player);
                return;
            case 2:
                player.emitVideoSize();
                return;
            case 3:
                // Without seekPending the result is error code 1. With it and end of file reached,
                // the ended event is sent at most once through endHandled. With it and no end of
                // file, the result is error code 2.
                if (!player.seekPending) {
                    WritableMap errorMap = Arguments.createMap();
                    errorMap.putInt("code", 1);
                    errorMap.putString("error", "mpv-unsupported-format");
                    player.emitEvent("onVideoError", errorMap);
                } else if (player.eofReached) {
                    if (!player.endHandled) {
                        player.endHandled = true;
                        player.emitEvent("onVideoEnded", Arguments.createMap());
                    }
                } else {
                    WritableMap errorMap = Arguments.createMap();
                    errorMap.putInt("code", 2);
                    errorMap.putString("error", "mpv-stream-interrupted");
                    player.emitEvent("onVideoError", errorMap);
                }
                return;
            case 4:
                player.emitMediaTracks();
                return;
            case 5:
                // Cleared first so that a new layout can be posted even when the size is zero and
                // the step does nothing.
                player.layoutPosted = false;
                if (player.getWidth() > 0 && player.getHeight() > 0) {
                    player.forceLayout();
                    // Measures with EXACTLY at the current width and height, so the view is laid
                    // out again at its present bounds.
                    player.measure(
                            View.MeasureSpec.makeMeasureSpec(player.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(player.getHeight(), View.MeasureSpec.EXACTLY));
                    player.layout(player.getLeft(), player.getTop(), player.getRight(), player.getBottom());
                }
                return;
            default:
                // Emits the ended event without checking endHandled, unlike kind 3, and marks it
                // handled so that kind 3 does not send it again.
                player.endHandled = true;
                player.emitEvent("onVideoEnded", Arguments.createMap());
        }

    }
}
