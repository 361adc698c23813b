package unnamed;

import android.content.BroadcastReceiver;

/**
 * A Runnable whose work is chosen by kind. Kind 26 runs a receiver's task on a worker thread and
 * then finishes the receiver's pending result, whether the task returned or threw.
 */
public final class SurfaceTask implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public SurfaceTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 26:
                try {
                    ((ClockSupplier) this.first).invoke();
                } finally {
                    ((BroadcastReceiver.PendingResult) this.second).finish();
                }
                return;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
