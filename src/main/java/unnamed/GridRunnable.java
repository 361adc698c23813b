package unnamed;

/**
 * A guide view's deferred work, by kind. Kind 1 sends the queued programme requests to JS. Kind 18
 * is the clock tick: it moves "now" on, redraws, and runs again at the next full minute.
 */
public final class GridRunnable implements Runnable {
    private final ProgramGridView view;
    private final int kind;

    public GridRunnable(ProgramGridView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                this.view.requestPendingPrograms();
                return;
            case 18: {
                long nowMillis = System.currentTimeMillis();
                this.view.nowSeconds = nowMillis / 1000L;
                this.view.invalidate();
                this.view.postDelayed(this, 60_000L - nowMillis % 60_000L);
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
