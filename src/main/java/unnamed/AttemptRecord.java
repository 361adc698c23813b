package unnamed;

/** One request attempt of a load: when it started and when it finished, -1 while unknown. */
public final class AttemptRecord {
    public final LoadStats stats;
    public long startTime = -1L;
    public long endTime = -1L;

    public AttemptRecord(LoadStats stats) {
        this.stats = stats;
    }
}
