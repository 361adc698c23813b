/*
 * Keeps a CameraPresenceMonitor's view of camera availability current, with mode choosing the job.
 * Mode 0 pushes each camera source's current info to updateAvailability. Any other mode cancels
 * the pending refresh under the monitor's lock and starts a new refresh-with-retries sequence over
 * the same camera list.
 */
package unnamed;

import java.util.Iterator;

public final class CameraPresenceRunnable
        implements Runnable {

    public final CameraPresenceMonitor owner;
    /**
     * Only 0 selects the availability pass; every other value, negatives included, restarts the
     * refresh.
     */
    public final int mode;

    public CameraPresenceRunnable(CameraPresenceMonitor owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        CameraPresenceMonitor owner = this.owner;
        switch (mode) {
            case 0 -> {
                Iterator iterator = owner.cameras.iterator();
                while (iterator.hasNext()) {
                    owner.updateAvailability(((CameraInfoSource) iterator.next()).getInfo());
                }
            }
            default -> {
                synchronized (owner.lock) {
                    if (owner.refreshFuture != null) {
                        // cancel(false) does not interrupt a refresh already running, and a
                        // refresh that has not started never runs.
                        owner.refreshFuture.cancel(false);
                    }
                    CameraLog.debug("CameraPresencePrvdr", "Starting new refresh-with-retries sequence.");
                    owner.refreshWithRetries(3, owner.cameras);
                }
            }
        }
    }
}
