/*
 * Connects a bundle load to its callers: updateProgress records the latest snapshot and tells
 * every listener, and setResult or setException sends a last update before finishing the task, so
 * listeners hear the end first.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The task of loading one bundle: progress listeners see each step, the task gets the end. */
public final class BundleSink {
    private final TaskCompletionSource<BundleProgress> source = new TaskCompletionSource<>();
    /**
     * Copy-on-write lets listeners be added while another thread is notifying.
     */
    private final List<Consumer<BundleProgress>> listeners = new CopyOnWriteArrayList<>();
    public volatile BundleProgress progress;

    public void addProgressListener(Consumer<BundleProgress> listener) {
        listeners.add(listener);
    }

    public Task<BundleProgress> getTask() {
        return source.getTask();
    }

    public void updateProgress(BundleProgress update) {
        progress = update;
        for (Consumer<BundleProgress> listener : listeners) {
            listener.accept(update);
        }
    }

    public void setResult(BundleProgress done) {
        updateProgress(done);
        // The task source throws IllegalStateException if completed twice, so only one of
        // setResult and setException may be called, once.
        source.setResult(done);
    }

    public void setException(Exception error) {
        // The failed snapshot keeps the last counts, or zeros when no update came, and adds the
        // error with state 1.
        BundleProgress last = progress;
        updateProgress(new BundleProgress(last != null ? last.documentsLoaded : 0, last != null ? last.totalDocuments : 0,
                last != null ? last.bytesLoaded : 0L, last != null ? last.totalBytes : 0L, error, 1));
        source.setException(error);
    }
}
