/*
 * A one-shot job whose atomic state lets only one of run and cancel take effect. The constructor
 * reports the start to the listener. run moves the state from idle to running and calls
 * doInBackground. On success it reports the result, with extras if the listener asks for them, to
 * the listener and then the scheduler, and always hands the result to release afterwards. A thrown
 * exception goes to onFailure instead, and cancel acts only while the task is still idle.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundTask implements Runnable {
    // 0 idle, 1 running, 2 cancelled, 3 finished, 4 failed
    public final AtomicInteger state;
    public final Downstream scheduler;
    public final Listener listener;
    public final TaskKey key;
    public final String tag;

    public BackgroundTask(Downstream scheduler, Listener listener, TaskKey key, String str) {
        this.state = new AtomicInteger(0);
        this.scheduler = scheduler;
        this.listener = listener;
        this.key = key;
        this.tag = str;
        listener.onTaskStart(key, str);
    }

    public abstract void release(Object obj);

    public abstract Object doInBackground() throws IOException;

    public void onSuccess(Object obj) {
        Listener listener = this.listener;
        TaskKey key = this.key;
        String str = this.tag;
        // getExtras is called only when the listener says it needs extras; the base version
        // returns null unless a subclass overrides it.
        listener.onTaskSucceeded(key, str, listener.requiresExtras(key, str) ? getExtras(obj) : null);
        this.scheduler.onNewResult(1, obj);
    }

    public void onComplete() {
        Listener listener = this.listener;
        TaskKey key = this.key;
        String str = this.tag;
        // The requiresExtras answer is discarded: cancellation and failure reports never carry
        // extras.
        listener.requiresExtras(key, str);
        listener.onTaskCancelled(key, str);
        this.scheduler.onCancellation();
    }

    public void onFailure(Exception exc) {
        Listener listener = this.listener;
        TaskKey key = this.key;
        String str = this.tag;
        listener.requiresExtras(key, str);
        listener.onTaskFailed(key, str, exc, null);
        this.scheduler.onFailure(exc);
    }

    public final void cancel() {
        // The switch from idle to cancelled succeeds only from state 0, so a task that is running
        // or done ignores cancel. A cancelled task then skips run, because run's own compareAndSet
        // from 0 fails.
        if (this.state.compareAndSet(0, 2)) {
            onComplete();
        }
    }

    public Map getExtras(Object obj) {
        return null;
    }

    @Override
    public final void run() {
        AtomicInteger atomicInteger = this.state;
        // A second call to run, or a run after cancel, returns here without doing any work.
        if (!atomicInteger.compareAndSet(0, 1)) {
            return;
        }
        Object result;
        try {
            result = doInBackground();
        } catch (Exception e) {
            atomicInteger.set(4);
            onFailure(e);
            return;
        }
        // The state reads finished before onSuccess runs, and the finally hands the result to
        // release even if onSuccess throws.
        atomicInteger.set(3);
        try {
            onSuccess(result);
        } finally {
            release(result);
        }
    }
}
