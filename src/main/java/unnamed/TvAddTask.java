/*
 * Runnable that forwards to a TvAddServerModule host-lifecycle callback: kind 0 calls
 * onHostDestroy and any other kind calls onHostPause.
 */
package unnamed;

import com.norverix.seeclap.tvadd.TvAddServerModule;

public final class TvAddTask implements Runnable {
    public final int kind;
    public final  TvAddServerModule task;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.task.onHostDestroy();
                break;
            default:
                this.task.onHostPause();
        }
    }

    public TvAddTask(TvAddServerModule task, int kind) {
        this.kind = kind;
        this.task = task;
    }
}
