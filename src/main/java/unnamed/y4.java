package unnamed;

/** Kind 10 hands a session's return code to the connection's listener, if one is still set. */
public final class y4 implements Runnable {
    public final AdServiceConnection owner;
    public final int returnCode;
    public final int kind;

    public y4(AdServiceConnection owner, int returnCode, int kind) {
        this.owner = owner;
        this.returnCode = returnCode;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 10) {
            throw new IllegalStateException("Unknown task kind " + this.kind);
        }
        f9g listener = this.owner.listener;
        if (listener != null) {
            listener.onReturnCode(this.returnCode);
        }
    }
}
