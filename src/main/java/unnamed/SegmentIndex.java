package unnamed;

/**
 * The times of a media's segments by segment number.
 */
public interface SegmentIndex {
    /** When the segment starts, in microseconds. */
    long getStartTimeUs(long segmentNum);

    /** When the segment ends, in microseconds. */
    long getEndTimeUs(long segmentNum);
}
