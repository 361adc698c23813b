package unnamed;

import java.util.ArrayList;

/**
 * A timed wait that has not ended yet. result is set once (a {@link TimeoutResult}) under the
 * scheduler's monitor; timer is the running timeout (a {@link Cancellable}); waiting holds the
 * listeners (functions of the result) still to be told.
 */
public final class PendingResult {
    public Object result;
    public Object timer;
    public final ArrayList waiting = new ArrayList();

    public PendingResult(Object timer) {
        this.timer = timer;
    }
}
