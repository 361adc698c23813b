package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A one-time gate: waiters pass once it is released. */
public final class Latch {
    private final CountDownLatch gate;

    public Latch(boolean released) {
        this.gate = new CountDownLatch(released ? 0 : 1);
    }

    public void release() {
        this.gate.countDown();
    }

    /** Waits up to the timeout for the release; true when released. */
    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return this.gate.await(timeout, unit);
    }
}
