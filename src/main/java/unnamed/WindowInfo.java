package unnamed;

/** One window of a {@link PlaybackTimeline}; the periods firstPeriodIndex to lastPeriodIndex make it up. */
public final class WindowInfo {
    public int firstPeriodIndex;
    public int lastPeriodIndex;

    /** Uid of the window of a timeline that has one window only. */
    public static final Object SINGLE_UID = new Object();
    public MediaItemInfo mediaItem;
    public boolean isSeekable;
    public boolean isDynamic;
    public Object liveConfiguration;
    public long durationUs;
    /** True while the window stands in for one whose real structure is not known yet. */
    public boolean isPlaceholder;

    /**
     * Makes this the window of mediaItem, spanning period 0 alone, with its seeking, live and
     * duration information; isPlaceholder is cleared.
     */
    public WindowInfo set(MediaItemInfo mediaItem, boolean isSeekable, boolean isDynamic, Object liveConfiguration, long durationUs) {
        this.mediaItem = mediaItem;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.durationUs = durationUs;
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = 0;
        this.isPlaceholder = false;
        return this;
    }
}
