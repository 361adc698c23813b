package unnamed;

/**
 * A main-thread task with no arguments; kind tells which job it does. Kind 4 is posted by
 * UpdateManager.setUpdateState after each new state and redraws the update dialog from it.
 */
public final class StateRunnable implements Runnable {
    public final int kind;

    public StateRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                // Reads UpdateManager.updateState when it runs, so a burst of states posted from
                // the worker thread ends on the latest one.
                UpdateManager.refreshDialog();
                return;
            case 8:
                // Called when the root surface it was added with is ready; joining the sync group
                // was the whole job, so the group only waits for markSyncReady.
                return;
            default:
                throw new IllegalStateException("No task for kind " + this.kind);
        }
    }
}
