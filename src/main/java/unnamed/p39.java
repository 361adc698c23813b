package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A handle to one recording of recorder b: d is the recording's id, a whether the handle was
 * closed. Closing stops the recording if the recorder still has it.
 */
public final class p39 implements AutoCloseable {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final m39 b;
    public final long d;

    public p39(m39 recorder, long id) {
        this.b = recorder;
        this.d = id;
    }

    @Override
    public void close() {
        if (this.a.getAndSet(true)) {
            return;
        }
        m39 recorder = this.b;
        synchronized (recorder.i) {
            l70 record = m39.u(this, recorder.q) ? recorder.q : m39.u(this, recorder.r) ? recorder.r : null;
            if (record != null) {
                record.recording.close();
            }
        }
    }
}
