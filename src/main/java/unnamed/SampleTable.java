package unnamed;

/**
 * The start times and durations of a track's samples, in microseconds, in sample order.
 */
public final class SampleTable {
    public final int sampleCount;
    public final long[] timestampsUs;
    public final long[] durationsUs;

    public SampleTable(long[] timestampsUs, long[] durationsUs) {
        if (timestampsUs.length != durationsUs.length) {
            throw new IllegalArgumentException("Timestamps and durations differ in count");
        }
        this.sampleCount = timestampsUs.length;
        this.timestampsUs = timestampsUs;
        this.durationsUs = durationsUs;
    }

    /** How long the sample at index lasts, in microseconds. */
    public long getDurationUs(int index) {
        return this.durationsUs[index];
    }
}
