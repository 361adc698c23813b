package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The measurement service's settings store: changes are buffered until flushed into the saved
 * settings; load takes the saved settings as current. Posted work runs in order on one thread.
 */
public final class Store {
    private final Executor worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "measurement-store");
        thread.setDaemon(true);
        return thread;
    });
    private final ArrayList<Bundle> pending = new ArrayList<>();
    private final Bundle saved = new Bundle();
    private Bundle current = new Bundle();

    /** Writes the buffered changes into the saved settings. */
    public synchronized void flush() {
        for (Bundle change : this.pending) {
            this.saved.putAll(change);
        }
        this.pending.clear();
    }

    /** Takes the saved settings as the current ones. */
    public synchronized void load() {
        this.current = new Bundle(this.saved);
    }

    /** A latch for posted work to release; released already when asked. */
    public Latch createLatch(boolean released) {
        return new Latch(released);
    }

    public void post(Runnable work) {
        this.worker.execute(work);
    }

    /**
     * Applies the changes to the current settings and buffers them for the next flush, unless
     * dryRun; gives a copy of the settings as they are then.
     */
    public synchronized Bundle apply(Bundle changes, boolean dryRun) {
        Bundle result = new Bundle(this.current);
        if (changes != null) {
            result.putAll(changes);
            if (!dryRun) {
                this.current = new Bundle(result);
                this.pending.add(new Bundle(changes));
            }
        }
        return result;
    }
}
