package unnamed;

/**
 * Where the segment index of a single-segment representation lies in its stream: the byte range
 * starting at rangeStart, rangeLength bytes long (0 or less when there is no index range).
 */
public final class SegmentBase {
    public final long rangeStart;
    public final long rangeLength;

    public SegmentBase(long rangeStart, long rangeLength) {
        this.rangeStart = rangeStart;
        this.rangeLength = rangeLength;
    }
}
