package unnamed;

/**
 * What a pager's last layout pass measured: the page size and spacing, the padding after the
 * content, the orientation, the viewport's start and end offsets, how many pages beyond the
 * viewport are composed, the snap position and the measure result that gives the viewport size.
 */
public final class PageLayout {
    public final int itemSize;
    public final int spacing;
    public final int contentPadding;
    public final LayoutOrientation orientation;
    public final int startOffset;
    public final int endOffset;
    public final int beyondViewportCount;
    public final PlaybackUtil snapPosition;
    public final EmptyLayoutResult measureResult;

    public PageLayout(int itemSize, int spacing, int contentPadding, LayoutOrientation orientation, int startOffset, int endOffset, int beyondViewportCount, PlaybackUtil snapPosition, EmptyLayoutResult measureResult) {
        this.itemSize = itemSize;
        this.spacing = spacing;
        this.contentPadding = contentPadding;
        this.orientation = orientation;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.beyondViewportCount = beyondViewportCount;
        this.snapPosition = snapPosition;
        this.measureResult = measureResult;
    }

    /** The viewport's size packed as width in the high 32 bits and height in the low 32 bits. */
    public long viewportSize() {
        return ((long) measureResult.width << 32) | (measureResult.height & 4294967295L);
    }
}
