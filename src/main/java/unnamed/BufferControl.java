package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

import java.util.Map;

/**
 * DefaultLoadControl built from separate audio and video durations and a map of target buffer
 * sizes by player name. The media3 control keeps one set of durations, so the larger of each pair
 * is used, and the target size is the one given for the unset player (the player the app builds),
 * else targetBufferBytes (-1 lets the control size it from the selected tracks).
 */
public final class BufferControl extends DefaultLoadControl {

    public BufferControl(DefaultAllocator allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferAudioMs,
            int maxBufferVideoMs, int bufferForPlaybackMs, int bufferForPlaybackVideoMs, int bufferForPlaybackAfterRebufferMs,
            int bufferForPlaybackAfterRebufferVideoMs, int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds,
            boolean retainBackBufferFromKeyframe, Map<String, Integer> targetBufferBytesByPlayer) {
        super(allocator, Math.max(minBufferAudioMs, minBufferVideoMs), Math.max(maxBufferAudioMs, maxBufferVideoMs),
                Math.max(bufferForPlaybackMs, bufferForPlaybackVideoMs),
                Math.max(bufferForPlaybackAfterRebufferMs, bufferForPlaybackAfterRebufferVideoMs),
                targetBytesFor(targetBufferBytesByPlayer, targetBufferBytes), prioritizeTimeOverSizeThresholds, 0,
                retainBackBufferFromKeyframe);
    }

    private static int targetBytesFor(Map<String, Integer> targetBufferBytesByPlayer, int fallback) {
        Integer bytes = targetBufferBytesByPlayer == null ? null : targetBufferBytesByPlayer.get(PlayerId.UNSET.name);
        return bytes != null ? bytes : fallback;
    }

    /** Throws IllegalArgumentException unless value >= otherValue, naming both settings. */
    public static void assertGreaterOrEqual(int value, String name, String otherName, int otherValue) {
        Assertions.checkArgument(value >= otherValue, name + " cannot be less than " + otherName);
    }
}
