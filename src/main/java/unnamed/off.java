package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Executors of the ads code; {@link #a} runs callbacks on one background thread, in order. */
public final class off {
    public static final Executor a = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ads-callbacks");
        thread.setDaemon(true);
        return thread;
    });

    private off() {
    }
}
