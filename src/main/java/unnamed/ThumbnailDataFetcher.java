/*
 * Loads local thumbnails off the caller's thread. fetchThumbnail tags the request's origin, builds
 * a ThumbnailFetchTask with a new CancellationSignal, registers cancel callbacks for that task,
 * and then runs it on the executor. The task receives this fetcher, so it can read the resolver
 * and both flags.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ThumbnailDataFetcher implements ThumbnailProducer {
    public final Executor executor;
    public final ContentResolver resolver;
    public final Boolean flagA;
    public final Boolean flagB;

    public ThumbnailDataFetcher(ExecutorService executorService, ContentResolver contentResolver, Boolean flagA, Boolean flagB) {
        this.executor = executorService;
        this.resolver = contentResolver;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final void fetchThumbnail(Downstream downstream, TaskKey taskKey) {
        ThumbnailFetchTask task;
        com.facebook.imagepipeline.producers.ProducerListener2 listener = taskKey.getProducerListener();
        com.facebook.imagepipeline.request.ImageRequest windowSizeInfo = taskKey.getImageRequest();
        taskKey.putOriginExtra("local", "thumbnail_bitmap");
        CancellationSignal cancellationSignal = new CancellationSignal();
        task = new ThumbnailFetchTask(this, downstream, listener, taskKey, listener, taskKey, windowSizeInfo, cancellationSignal);
        // The cancel callbacks are registered before execute, so a cancellation that arrives after
        // the task is queued still reaches it.
        taskKey.addCallbacks(new TaskCancelCallbacks(new ActionRunnable(task, 4)));
        this.executor.execute(task);
    }
}
