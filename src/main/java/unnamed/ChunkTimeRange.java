/*
 * Exposes start and end times for the current position in one of two timing sources behind a
 * single BaseSegment type. The kind field picks between them: 0 means a SegmentIndex queried per
 * index, and 1 means a SampleTable read from its timestamp array. Reads use the inherited
 * currentIndex after a bounds check.
 */
package unnamed;

public final class ChunkTimeRange extends BaseSegment {
    public final int kind;
    public final Object source;

    public ChunkTimeRange(SegmentIndex index, long firstIndex, long lastIndex) {
        super(firstIndex, lastIndex);
        this.kind = 0;
        this.source = index;
    }

    /**
     * Covers samples from tableIndex through the table's last sample, sampleCount - 1.
     */
    public ChunkTimeRange(SampleTable source, int tableIndex) {
        super(tableIndex, source.sampleCount - 1);
        this.kind = 1;
        this.source = source;
    }

    @Override
    public final long getStartTimeUs() {
        int kind = this.kind;
        Object source = this.source;

        switch (kind) {
            case 0:
                checkInBounds();
                return ((SegmentIndex) source).getStartTimeUs(currentIndex);
            default: {
                checkInBounds();
                SampleTable table = (SampleTable) source;
                return table.timestampsUs[(int) currentIndex];
            }
        }
    }

    @Override
    public final long getEndTimeUs() {
        int kind = this.kind;
        Object source = this.source;

        switch (kind) {
            case 0:
                checkInBounds();
                return ((SegmentIndex) source).getEndTimeUs(this.currentIndex);
            default: {
                // getStartTimeUs performs the bounds check here. For example, a start of 1000 and
                // a sample duration of 500 give an end of 1500.
                long start = getStartTimeUs();
                return start + ((SampleTable) source).getDurationUs((int) this.currentIndex);
            }
        }
    }
}
