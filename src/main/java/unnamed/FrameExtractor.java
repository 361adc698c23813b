package unnamed;

import android.graphics.Bitmap;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Frame extractor of media3's inspector module, which decodes a frame at a position through a
 * player. No registry serves that module, so this extractor has no decoding engine: every frame
 * request fails, and its callers fall back to MediaMetadataRetriever.
 */
public final class FrameExtractor {

    /** One decoded frame: its presentation time and its pixels. */
    public static final class Frame {
        public final long presentationTimeMs;
        public final Bitmap bitmap;

        public Frame(long presentationTimeMs, Bitmap bitmap) {
            this.presentationTimeMs = presentationTimeMs;
            this.bitmap = bitmap;
        }
    }

    public final ExtractorConfig config;
    private boolean closed;

    public FrameExtractor(ExtractorConfig config) {
        if (config == null) {
            throw new NullPointerException("config");
        }
        this.config = config;
    }

    /** Requests the frame at positionMs of the configured media item. */
    public ListenableFuture<Frame> frameAt(long positionMs) {
        if (closed) {
            return Futures.immediateFailedFuture(new IllegalStateException("Frame extractor closed"));
        }
        return Futures.immediateFailedFuture(new UnsupportedOperationException(
                "No frame extraction engine in this build (frame at " + positionMs + " ms)"));
    }

    public void close() {
        closed = true;
    }
}
