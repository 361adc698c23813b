package unnamed;

import android.os.ParcelFileDescriptor;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

/**
 * A release run off the main thread, chosen by kind: 3 is a libVLC view's teardown, releasing the
 * player, then LibVLC, then closing the descriptor it played from; each step is guarded so one
 * failure does not skip the rest; 1 is a cancelled wait for a stream update, which takes the
 * shared flag first (unless the update already did) and removes the waiting callback.
 */
public final class DetachTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DetachTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                if (((java.util.concurrent.atomic.AtomicBoolean) this.first).compareAndSet(false, true)) {
                    ((Binding) this.second).holder.unregister((ResolverCallback) this.third);
                }
                return;
            case 3:
                if (this.first != null) {
                    try {
                        ((MediaPlayer) this.first).release();
                    } catch (Throwable ignored) {
                    }
                }
                if (this.second != null) {
                    try {
                        ((LibVLC) this.second).release();
                    } catch (Throwable ignored) {
                    }
                }
                if (this.third != null) {
                    try {
                        ((ParcelFileDescriptor) this.third).close();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            default:
                throw new IllegalStateException("DetachTask kind " + this.kind);
        }
    }
}
