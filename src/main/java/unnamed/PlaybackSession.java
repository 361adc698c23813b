package unnamed;

import android.os.HandlerThread;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.Effect;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * State shared by the frame extraction tasks of one extractor: its player, the thread the player
 * runs on, the completer of the task in progress and the last frame extracted.
 */
public final class PlaybackSession {
    /** Flips each extracted frame upright: GL reads pixels bottom row first. */
    public static final Effect defaultEffect = new MirrorEffect();

    /** True while the task in progress still waits for a frame to be rendered. */
    public final AtomicBoolean loading = new AtomicBoolean();
    /** The completer of the task in progress, or null when no task runs. */
    public final AtomicReference completerRef = new AtomicReference(null);
    public final HandlerThread playbackThread;
    public ExoPlayer player;
    public FrameConsumer frameConsumer;
    public MediaSource.Factory mediaSourceFactory;
    /** The last frame extracted, or null before the first one. */
    public PlaybackResult lastResult;
    /** Presentation time of the last frame handed out, C.TIME_UNSET when there is none. */
    public long lastTimestampUs = -9223372036854775807L;
    /** Last position of a live stream, C.TIME_UNSET while unknown. */
    public long lastLivePosition = -9223372036854775807L;

    public PlaybackSession(String threadName) {
        playbackThread = new HandlerThread(threadName);
        playbackThread.start();
    }

    /**
     * Completes the task in progress with a frame; the frame also goes to the frame consumer, if
     * any. A frame that arrives while no task runs is dropped.
     */
    public boolean deliver(PlaybackResult result) {
        Object completer = completerRef.getAndSet(null);
        if (completer == null) {
            return false;
        }
        lastResult = result;
        lastTimestampUs = result.position * 1000L;
        if (frameConsumer != null) {
            frameConsumer.onFrame(result);
        }
        return ((CallbackToFutureAdapter.Completer) completer).set(result);
    }
}
