/*
 * Keeps the state of one load under the object's own lock and sends each event to the registered
 * executor and listener pairs. progress and bitmap notify every listener and keep the list.
 * succeed, fail and clear record the outcome and drain the list, so a later terminal call reaches
 * none of the drained listeners. Every callback is handed to an executor outside the lock.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * One image load that listeners join at any time: each listener gets its callbacks on its own
 * executor, and one that joins after the end is told the outcome at once.
 */
public final class ObservableSource {
    /**
     * Each entry is a pair: the Executor at index 0 and the ImageLoadListener at index 1.
     */
    private final List<Object[]> listeners = new ArrayList<>();
    private Bitmap bitmap;
    private ImageResult result;
    private ImageError error;
    private boolean cleared;

    public void addListener(Executor executor, ImageLoadListener listener) {
        Bitmap doneBitmap;
        ImageResult doneResult;
        ImageError doneError;
        boolean doneCleared;
        // Reading the state and adding the listener happen in one locked step, so a terminal call
        // cannot fall between the check and the add and leave this listener without its ending.
        synchronized (this) {
            doneBitmap = bitmap;
            doneResult = result;
            doneError = error;
            doneCleared = cleared;
            if (doneResult == null && doneError == null && !doneCleared) {
                listeners.add(new Object[]{executor, listener});
                // A load that is still running and has no bitmap yet has nothing to replay.
                if (doneBitmap == null) {
                    return;
                }
            }
        }
        // A bitmap that was already decoded is replayed first, whether the load is still running
        // or has ended.
        if (doneBitmap != null) {
            Bitmap shown = doneBitmap;
            executor.execute(() -> listener.onBitmap(shown));
        }
        // Among the endings, result is checked first, then error, then cleared.
        if (doneResult != null) {
            executor.execute(() -> listener.onResult(doneResult));
        } else if (doneError != null) {
            executor.execute(() -> listener.onError(doneError));
        } else if (doneCleared) {
            executor.execute(listener::onCleared);
        }
    }

    public void progress(int percent) {
        // Iterating over a copy lets listeners be added while events go out, without a
        // ConcurrentModificationException.
        for (Object[] entry : snapshot()) {
            ((Executor) entry[0]).execute(() -> ((ImageLoadListener) entry[1]).onProgress(percent));
        }
    }

    public void bitmap(Bitmap decoded) {
        synchronized (this) {
            bitmap = decoded;
        }
        for (Object[] entry : snapshot()) {
            ((Executor) entry[0]).execute(() -> ((ImageLoadListener) entry[1]).onBitmap(decoded));
        }
    }

    public void succeed(ImageResult done) {
        List<Object[]> waiting;
        synchronized (this) {
            result = done;
            waiting = drain();
        }
        for (Object[] entry : waiting) {
            ((Executor) entry[0]).execute(() -> ((ImageLoadListener) entry[1]).onResult(done));
        }
    }

    public void fail(ImageError failure) {
        List<Object[]> waiting;
        synchronized (this) {
            error = failure;
            waiting = drain();
        }
        for (Object[] entry : waiting) {
            ((Executor) entry[0]).execute(() -> ((ImageLoadListener) entry[1]).onError(failure));
        }
    }

    public void clear() {
        List<Object[]> waiting;
        synchronized (this) {
            cleared = true;
            waiting = drain();
        }
        for (Object[] entry : waiting) {
            ((Executor) entry[0]).execute(((ImageLoadListener) entry[1])::onCleared);
        }
    }

    private synchronized List<Object[]> snapshot() {
        return new ArrayList<>(listeners);
    }

    /**
     * Callers hold the lock. Copying before clearing hands the old entries to the caller, and
     * later adders see an empty list.
     */
    private List<Object[]> drain() {
        List<Object[]> waiting = new ArrayList<>(listeners);
        listeners.clear();
        return waiting;
    }
}
