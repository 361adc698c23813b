package unnamed;

import android.media.MediaCodec;

/**
 * The state of a camera encoder around its MediaCodec. States: 1 configured, 5 start pending,
 * 6 start-then-pause pending, 7 release pending, 8 released. mode is a SurfaceCodec for surface
 * input, else the buffer input.
 */
public final class EncoderCore {
    public final String tag;
    public final MediaCodec mediaCodec;
    public final Object mode;
    public final boolean stopInsteadOfFlush;
    public int state = 1;
    public boolean endOfStream;
    public boolean stopped;
    /** The time the end of stream was queued for; -1 means at once. */
    public long endOfStreamTimeUs = -1L;
    /** The time pending input was flushed up to; -1 means all of it. */
    public long flushedTimeUs = -1L;
    public int queuedInputBuffers;

    public EncoderCore(String tag, MediaCodec mediaCodec, Object mode, boolean stopInsteadOfFlush) {
        this.tag = tag;
        this.mediaCodec = mediaCodec;
        this.mode = mode;
        this.stopInsteadOfFlush = stopInsteadOfFlush;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Releases the codec for good. */
    public void finishRelease() {
        mediaCodec.release();
        setState(8);
    }

    /** Drops the input buffers handed out before the stop. */
    public void releaseBuffers() {
        queuedInputBuffers = 0;
    }

    public void queueEndOfStream(long timeUs) {
        endOfStream = true;
        endOfStreamTimeUs = timeUs;
    }

    public void flushPending(long timeUs) {
        queuedInputBuffers = 0;
        flushedTimeUs = timeUs;
    }
}
