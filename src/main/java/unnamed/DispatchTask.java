package unnamed;

/** Tells a listener about one state change: kind 3 reports active, any other kind inactive. */
public final class DispatchTask implements Runnable {
    public final ResultListener listener;
    public final int kind;

    public DispatchTask(ResultListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.listener.onSaved(this.kind == 3);
    }
}
