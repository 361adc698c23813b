/*
 * Timeline with one window and one period for a single media item. Index arguments are ignored, so
 * every index maps to the same window and period.
 */
package unnamed;

public final class SingleWindowTimeline extends PlaybackTimeline {
    public final MediaItemInfo mediaItem;

    public SingleWindowTimeline(MediaItemInfo mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int windowCount() {
        return 1;
    }

    @Override
    public final int periodCount() {
        return 1;
    }

    @Override
    public final int indexOfPeriod(Object uid) {
        // This is an identity comparison with SINGLE_PERIOD, so any other object gives -1 even if
        // it is equal by equals.
        return uid == TimelineUids.SINGLE_PERIOD ? 0 : -1;
    }

    @Override
    public final Object uidOfPeriod(int index) {
        return TimelineUids.SINGLE_PERIOD;
    }

    @Override
    public final WindowInfo getWindow(int index, WindowInfo window, long positionOffset) {
        Object singleUid = WindowInfo.SINGLE_UID;
        // Fills the caller's WindowInfo in place and returns that same object instead of
        // allocating a new one.
        window.set(this.mediaItem, false, true, null, -9223372036854775807L);
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final PeriodInfo getPeriod(int index, PeriodInfo period, boolean setIds) {
        AdLayout adLayout = AdLayout.NONE;
        // The index and uid are set only when setIds is true, and they are null otherwise.
        period.set(setIds ? 0 : null, setIds ? TimelineUids.SINGLE_PERIOD : null, 0, -9223372036854775807L, true);
        return period;
    }
}
