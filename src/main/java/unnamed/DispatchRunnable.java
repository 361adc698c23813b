package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A Runnable whose work is chosen by kind. Kind 26 is the import server's periodic check: when
 * the session it was scheduled for is still running but has seen no request for ten minutes, the
 * session is stopped with reason "idle".
 */
public final class DispatchRunnable implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 26: {
                PairingServer server = (PairingServer) this.first;
                String session = (String) this.second;
                synchronized (server.lock) {
                    if (session.equals(server.sessionId)
                            && System.nanoTime() - server.lastActivityTime >= TimeUnit.MINUTES.toNanos(10)) {
                        server.stopSession("idle");
                    }
                }
                return;
            }
            case 2:
                // A broadcaster's current value, sent to a consumer that has just registered.
                ((ValueConsumer) this.first).onValue((ObservedValue) this.second);
                return;
            case 15: {
                // An mpv view's teardown on its io thread: the engine is destroyed, then every
                // descriptor it had open is closed; one failure does not skip the rest.
                try {
                    ((dev.jdtech.mpv.MPVLib) this.first).destroy();
                } catch (Throwable ignored) {
                }
                for (Object descriptor : (java.util.List<?>) this.second) {
                    try {
                        ((android.os.ParcelFileDescriptor) descriptor).close();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
            case 8: {
                // An EventDispatcher2 delivery on the listener's executor: first is the
                // listener-to-executor entry, second the event.
                ((java.util.Map.Entry<EventListener2, ?>) this.first).getKey().handle((DispatchEvent) this.second);
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
