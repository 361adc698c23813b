package unnamed;

/** Totals over all loads of an ad configuration: attempts made, loads completed, failures. */
public final class StatsCounters {
    public final Object lock = new Object();
    public int attempts;
    public int loads;
    public int failures;

    public void recordFailure() {
        synchronized (this.lock) {
            this.failures++;
        }
    }
}
