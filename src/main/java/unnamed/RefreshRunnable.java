package unnamed;

/**
 * A deferred action on its owner; {@link #kind} selects which. 18: the presentation of a
 * {@link RewardedLandscapeController} has timed out, so its open dialog is closed.
 */
public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public RefreshRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 18: {
                RewardedLandscapeController controller = (RewardedLandscapeController) this.owner;
                DialogSession session = controller.activeDialog;
                // The timeout is removed when a dialog closes, so a session here is still waiting.
                if (session != null) {
                    controller.closeDialog(session);
                }
                return;
            }
            case 28: {
                // A web socket writer's thread: frames are written in queue order until the
                // writer closes or the thread is interrupted, then what is still queued goes out.
                WebSocketWriter writer = (WebSocketWriter) this.owner;
                try {
                    while (!writer.closed && !Thread.interrupted()) {
                        java.nio.ByteBuffer frame;
                        try {
                            frame = writer.queue.take();
                        } catch (InterruptedException e) {
                            // Interrupting the thread is how the writer is stopped.
                            break;
                        }
                        writer.channel.write(frame);
                    }
                    java.nio.ByteBuffer pending;
                    while ((pending = writer.queue.poll()) != null) {
                        writer.channel.write(pending);
                    }
                } catch (java.io.IOException e) {
                    // The connection is gone: nothing more can be sent.
                    writer.closed = true;
                    android.util.Log.w("TubeSockWriter", "Writing to the web socket failed", e);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown refresh kind " + this.kind);
        }
    }
}
