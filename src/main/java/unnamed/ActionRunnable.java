/*
 * Dispatches on an integer kind to decide what running or cancelling means for one wrapped target,
 * which is cast to a different type for each kind. Only kind 0 has cancel behaviour. Kinds 1 to 5
 * set a flag or invoke a callback, and any other kind treats the target as a job.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionRunnable extends BaseTask {
    /**
     * Selects the branch in both cancel and run, and it must match the runtime type of target or
     * the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private void noop() {
    }

    @Override // unnamed.BaseTask
    public void cancel() {
        switch (this.kind) {
            case 0:
                InteropRun forcInterop = (InteropRun) this.target;
                // The handle is cancelled only when the guard is set; otherwise cancel does
                // nothing.
                if (forcInterop.guard.isSet()) {
                    forcInterop.handle.cancel();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // unnamed.BaseTask
    public final void run() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                // Kind 0 does nothing when run.
                break;
            case 1:
                ((AtomicBoolean) target).set(true);
                break;
            case 2:
                ((CallbackA) target).onListener();
                return;
            case 3:
                ((CallbackB) target).run();
                return;
            case 4:
                ((CallbackC) target).run();
                return;
            case 5:
                ((CallbackB) target).run();
                return;
            // Every kind outside 0 to 5 lands here, so the target must be a Job, and its handle
            // runs only while the job is active.
            default: {
                Job job = (Job) target;
                if (job.isActive()) {
                    job.handle.run();
                }
                return;
            }
        }
    }
}
