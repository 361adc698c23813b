package unnamed;

import java.util.concurrent.Executor;

/**
 * A video recorder's state: n is its state (read and changed holding the lock i), q the recording
 * in progress, r the one waiting to start, and d the executor its work runs on.
 */
public final class m39 {
    public final Object i = new Object();
    public final Executor d;
    public l39 n = l39.CONFIGURING;
    public l70 q;
    public l70 r;

    public m39(Executor executor) {
        this.d = executor;
    }

    /** Whether record is the one the recording handle stands for. */
    public static boolean u(p39 recording, l70 record) {
        return record != null && record.id == recording.d;
    }

    /** Moves to the given state; the caller holds the lock. */
    public final void I(l39 state) {
        this.n = state;
    }
}
