package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;
import com.github.penfeizhou.animation.gif.decode.GifDecoder;

import java.util.HashMap;

/**
 * The frame source of a {@link FrameDrawable}: hands on to a frame-sequence decoder. Every request
 * that reaches the decoder (listener changes, start, stop, reset, resampling) is posted on
 * {@link #handler} so the decoder sees them in the order the drawable made them; while requests
 * are queued, {@link #isRunning()} answers with the state they will leave.
 */
public final class FrameLoader {
    public final FrameSeqDecoder<?, ?> decoder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap<FrameDrawable, FrameRenderListener> renderListeners = new HashMap<>();
    public final Runnable decodeTask = () -> runQueued(true);
    private final Runnable stopTask = () -> runQueued(false);
    private volatile int queued;
    private volatile int startsQueued;
    private volatile boolean wanted;

    public FrameLoader(FrameSeqDecoder<?, ?> decoder) {
        this.decoder = decoder;
    }

    private void runQueued(boolean run) {
        if (queued > 0) {
            queued--;
        }
        if (run && startsQueued > 0) {
            startsQueued--;
        }
        if (run) {
            decoder.start();
        } else {
            decoder.stop();
        }
    }

    public void start() {
        wanted = true;
        queued++;
        startsQueued++;
        handler.post(decodeTask);
    }

    public void stop() {
        wanted = false;
        dropQueuedStarts();
        queued++;
        handler.post(stopTask);
    }

    private void dropQueuedStarts() {
        if (startsQueued > 0) {
            handler.removeCallbacks(decodeTask);
            queued -= startsQueued;
            startsQueued = 0;
        }
    }

    public boolean isRunning() {
        return queued > 0 ? wanted : decoder.isRunning();
    }

    public Rect getFrameBounds() {
        return decoder.getBounds();
    }

    public int getSampleSize() {
        return decoder.getSampleSize();
    }

    /**
     * The power-of-two sample that fits the frames into width x height; GIF frames are always
     * decoded at full size.
     */
    public int computeSampleSize(int width, int height) {
        if (decoder instanceof GifDecoder || width == 0 || height == 0) {
            return 1;
        }
        Rect bounds = decoder.getBounds();
        int ratio = Math.min(bounds.width() / width, bounds.height() / height);
        int sample = 1;
        while (sample * 2 <= ratio) {
            sample *= 2;
        }
        return sample;
    }

    /** Re-reads the frames at the given sample, restarting when the animation was running. */
    public void applySampleSize(int sample, boolean wasRunning) {
        dropQueuedStarts();
        Rect bounds = decoder.getBounds();
        decoder.setDesiredSize(bounds.width() / sample, bounds.height() / sample);
        if (wasRunning && !decoder.isRunning()) {
            decoder.start();
        }
    }

    /** The listener that feeds the decoder's frames to the drawable, one per drawable. */
    public FrameRenderListener listenerFor(FrameDrawable drawable) {
        FrameRenderListener listener = renderListeners.get(drawable);
        if (listener == null) {
            listener = new FrameRenderListener(this, drawable);
            renderListeners.put(drawable, listener);
        }
        return listener;
    }
}
