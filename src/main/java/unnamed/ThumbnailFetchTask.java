/*
 * A single-use task: the state counter lets only the first run load anything, and each outcome is
 * reported to the request listener before downstream hears of it. The start is reported once, from
 * the constructor. After that, run's finish reports go to the request listener and context stored
 * in the fields. A loaded bitmap is wrapped in a closeable reference that this task owns and
 * closes once downstream has been handed it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CancellationSignal;
import android.util.Size;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.ProducerListener2;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads the thumbnail of a local image through the content resolver (API 29's loadThumbnail),
 * once, on the fetcher's executor; the request's resize options give the size, 2048 by 2048
 * without them. The bitmap goes downstream as the last result; a failure goes downstream as one.
 */
public final class ThumbnailFetchTask implements CallbackC {
    private static final String PRODUCER_NAME = "LocalThumbnailBitmapSdk29Producer";
    private static final int DEFAULT_SIZE = 2048;

    // 0 created, 1 running, 2 finished, 3 failed
    private final AtomicInteger state = new AtomicInteger(0);
    private final ThumbnailDataFetcher fetcher;
    private final Downstream downstream;
    private final ProducerListener2 listener;
    private final TaskKey context;
    private final ImageRequest request;
    private final CancellationSignal cancellationSignal;

    public ThumbnailFetchTask(ThumbnailDataFetcher fetcher, Downstream downstream, ProducerListener2 listener, TaskKey context, ProducerListener2 requestListener, TaskKey requestContext, ImageRequest request, CancellationSignal cancellationSignal) {
        this.fetcher = fetcher;
        this.downstream = downstream;
        this.listener = requestListener;
        this.context = requestContext;
        this.request = request;
        this.cancellationSignal = cancellationSignal;
        // Start goes to the listener and context passed first, while the fields keep the request
        // listener and request context for run's later reports.
        listener.onProducerStart(context, PRODUCER_NAME);
    }

    private Bitmap load() throws Exception {
        Uri uri = this.request.getSourceUri();
        ResizeOptions resizeOptions = this.request.getResizeOptions();
        // Both sides come from the same options: resize options of 300 by 200 give a Size of 300
        // by 200, and no options give 2048 by 2048.
        int width = resizeOptions != null ? resizeOptions.width : DEFAULT_SIZE;
        int height = resizeOptions != null ? resizeOptions.height : DEFAULT_SIZE;
        return this.fetcher.resolver.loadThumbnail(uri, new Size(width, height), this.cancellationSignal);
    }

    @Override
    public void run() {
        // Only a task still in state 0 moves on, so a second call to run, or a call after any
        // other state change, returns without loading.
        if (!this.state.compareAndSet(0, 1)) {
            return;
        }
        Bitmap bitmap;
        try {
            bitmap = load();
        } catch (Exception e) {
            this.state.set(3);
            this.listener.onProducerFinishWithFailure(this.context, PRODUCER_NAME, e, null);
            this.downstream.onFailure(e);
            return;
        }
        this.state.set(2);
        this.listener.onProducerFinishWithSuccess(this.context, PRODUCER_NAME, null);
        // A null bitmap still counts as a success: the listener hears that no image was produced,
        // and downstream gets a null last result.
        this.listener.onUltimateProducerReached(this.context, PRODUCER_NAME, bitmap != null);
        if (bitmap == null) {
            this.downstream.onNewResult(null, Consumer.IS_LAST);
            return;
        }
        CloseableReference<CloseableImage> result = CloseableReference.of(
                CloseableStaticBitmap.of(bitmap, SimpleBitmapReleaser.getInstance(), ImmutableQualityInfo.FULL_QUALITY, 0));
        // The finally closes this task's reference even when onNewResult throws, so a consumer
        // that keeps the image needs a reference of its own.
        try {
            this.downstream.onNewResult(result, Consumer.IS_LAST);
        } finally {
            CloseableReference.closeSafely(result);
        }
    }
}
