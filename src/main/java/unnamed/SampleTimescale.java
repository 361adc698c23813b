package unnamed;

/**
 * The timescale of a track (units per second) and how many samples it has, enough to find the
 * sample that a time falls on.
 */
public final class SampleTimescale {
    public final long timescale;
    public final int sampleCount;

    public SampleTimescale(long timescale, int sampleCount) {
        this.timescale = timescale;
        this.sampleCount = sampleCount;
    }
}
