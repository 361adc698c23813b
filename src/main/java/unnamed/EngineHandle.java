package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Hold on a JavaScript engine (or anything closeable standing for one). release closes it once;
 * later calls do nothing.
 */
public final class EngineHandle {
    private Closeable engine;

    public EngineHandle(Closeable engine) {
        this.engine = engine;
    }

    public synchronized void release() {
        Closeable held = engine;
        engine = null;
        if (held != null) {
            try {
                held.close();
            } catch (IOException e) {
                AdLog.error("Failed to release the JavaScript engine.", e);
            }
        }
    }
}
