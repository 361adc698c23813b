/*
 * Passes one hardware buffer to any thread awaiting the one-count latch.
 */
package unnamed;

import android.hardware.HardwareBuffer;

import java.util.concurrent.CountDownLatch;

/** Waits for one converted hardware buffer. */
public final class BufferHolder {
    public final CountDownLatch done = new CountDownLatch(1);
    public volatile HardwareBuffer buffer;

    public void complete(HardwareBuffer buffer) {
        // Stored before countDown, so a thread that done releases reads this buffer.
        this.buffer = buffer;
        this.done.countDown();
    }
}
