package unnamed;

import android.hardware.HardwareBuffer;

/**
 * The hand-over step of a bitmap-to-hardware-buffer conversion (media3-effect's processor is
 * served only at 1.11.1, which does not link with the build's media3 1.8.0). A converted buffer
 * goes to the holder waiting for it; once the processor is released, the buffer is closed instead.
 */
public final class BitmapToHardwareBufferProcessor {
    public volatile boolean released;

    public static void deliver(BufferHolder holder, HardwareBuffer buffer, BitmapToHardwareBufferProcessor processor) {
        if (processor.released) {
            buffer.close();
            return;
        }
        holder.complete(buffer);
    }
}
