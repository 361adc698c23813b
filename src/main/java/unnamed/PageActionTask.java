/*
 * A Runnable that applies one of five lifecycle actions, chosen by kind, to the owner's current
 * PageController. Each branch reads the controller when the task runs and does nothing if it is
 * null.
 */
package unnamed;

public final class PageActionTask implements Runnable {
    public final int kind;
    public final  PageHost owner;

    @Override
    public final void run() {
        PageController controller;
        switch (this.kind) {
            case 0: {
                PageHost host = this.owner;
                controller = host.controller;
                if (controller == null) {
                    return;
                }
                controller.resume();
                return;
            }
            // Kind 1 re-arms the delayed check. It clears the cancelled flag and removes any
            // pending post so only one stays queued. It then schedules the check 250 ms later and
            // immediately posts a ControllerTask of kind 0.
            case 1: {
                PageHost host = this.owner;
                controller = host.controller;
                if (controller == null) {
                    return;
                }
                DelayedCheck delayedCheck = controller.delayedCheck;
                delayedCheck.cancelled = false;
                MainThread.handler.removeCallbacks(delayedCheck);
                MainThread.handler.postDelayed(delayedCheck, 250L);
                MainThread.handler.post(new ControllerTask(controller, 0));
                return;
            }
            case 2: {
                PageHost host = this.owner;
                controller = host.controller;
                if (controller == null) {
                    return;
                }
                // Kind 2 pauses the controller, then releases the controller read again from the
                // owner.
                controller.pause();
                this.owner.controller.release();
                return;
            }
            case 3: {
                PageHost host = this.owner;
                controller = host.controller;
                if (controller == null) {
                    return;
                }
                // Initialize the controller only once before starting it.
                if (!host.initialized) {
                    host.controller.initialize();
                    this.owner.initialized = true;
                }

                this.owner.controller.start();
                return;
            }
            // Any kind other than 0 through 3 only pauses; kind 0 resumes.
            default:
                PageHost host = this.owner;
                controller = host.controller;
                if (controller == null) {
                    return;
                } else {
                    controller.pause();
                }
        }
    }

    public PageActionTask(PageHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
