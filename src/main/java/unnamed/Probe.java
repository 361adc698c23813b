package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One encrypted-DNS probe: the session generation it was started in, its start time on the
 * session clock, its time budget (ms) and the callback that hears its outcome.
 */
public final class Probe {
    public final long generation;
    public final long startTime;
    public final long timeout;
    public final Function1<ProbeOutcome, ?> callback;

    public Probe(long generation, long startTime, long timeout, Function1<ProbeOutcome, ?> callback) {
        this.generation = generation;
        this.startTime = startTime;
        this.timeout = timeout;
        this.callback = callback;
    }
}
