package unnamed;

/** One period of a {@link PlaybackTimeline}, and the index of the window it belongs to. */
public final class PeriodInfo {
    public int windowIndex;
    public Object id;
    public Object uid;
    public long durationUs;
    /** True while the period stands in for one whose real structure is not known yet. */
    public boolean isPlaceholder;

    /** Sets every field of the period and returns it. */
    public PeriodInfo set(Object id, Object uid, int windowIndex, long durationUs, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
