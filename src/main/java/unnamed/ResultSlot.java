/*
 * Pairs an atomic reference, initially empty, for a pending value with its own CaptureController.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultSlot {
    public final AtomicReference pending = new AtomicReference(null);
    public final CaptureController gate = new CaptureController();
}
