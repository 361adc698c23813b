package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

/** The looper of one background thread, started the first time it is asked for. */
public final class LooperSource {
    private final String threadName;
    private HandlerThread thread;

    public LooperSource(String threadName) {
        this.threadName = threadName;
    }

    public synchronized Looper current() {
        if (this.thread == null) {
            this.thread = new HandlerThread(this.threadName);
            this.thread.start();
        }
        return this.thread.getLooper();
    }
}
