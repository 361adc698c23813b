package unnamed;

import android.content.BroadcastReceiver;

import java.util.concurrent.TimeUnit;

/**
 * A Runnable whose work is chosen by kind. Kind 24 is the TV add server's periodic check: when the
 * session it was scheduled for is still running but has seen no request for ten minutes, the
 * server is stopped with reason "idle". Kind 26 runs a receiver's task on a worker thread and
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
            case 24: {
                TvAddServer server = (TvAddServer) this.first;
                String session = (String) this.second;
                synchronized (server.lock) {
                    if (session.equals(server.sessionId)
                            && System.nanoTime() - server.lastActivityNanos >= TimeUnit.MINUTES.toNanos(10)) {
                        server.stop("idle");
                    }
                }
                return;
            }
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
