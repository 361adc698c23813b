package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A phase whose completion may be reported more than once; done turns true at the first report. */
public final class PreviousPhase {
    public final AtomicBoolean done = new AtomicBoolean(false);
}
