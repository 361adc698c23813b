package unnamed;

/** Kind 2 tells the listener of channel transports that they have terminated. */
public final class OwnerTask implements Runnable {
    public final ChannelTransports owner;
    public final int kind;

    public OwnerTask(ChannelTransports owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 2) {
            throw new IllegalStateException("Unknown task kind " + this.kind);
        }
        this.owner.listener.onTerminated(this.owner);
    }
}
