/*
 * Tracks one playback period for a PlaybackSessionTracker by its window index, its window sequence
 * number and, for ads, its MediaPeriodKey. updateWindowIndex remaps the window after a timeline
 * change, reusing the tracker's shared window and period objects, and reports whether the entry is
 * still valid. shouldUpdate decides whether an incoming event lies beyond the tracked period.
 */
package unnamed;

public final class PeriodInfoTracker {
    public MediaPeriodKey adPeriod;
    public final String periodId;
    public boolean pendingSeek;
    public int windowIndex;
    public long windowPositionUs;
    public boolean started;
    public final PlaybackSessionTracker timeline;

    public PeriodInfoTracker(PlaybackSessionTracker tracker, String periodId, int windowIndex, MediaPeriodKey periodKey) {
        this.timeline = tracker;
        this.periodId = periodId;
        this.windowIndex = windowIndex;
        // windowPositionUs holds the key's windowSequenceNumber, or -1 when there is no key. With
        // -1, shouldUpdate returns false for every event that carries a key.
        this.windowPositionUs = periodKey == null ? -1L : periodKey.windowSequenceNumber;
        // Only ad keys are kept in adPeriod, and content keys leave it null.
        if (periodKey != null && periodKey.isAd()) {
            this.adPeriod = periodKey;
        }
    }

    // Maps the window index from the old timeline onto the new one, or -1 if it no longer exists.
    public final boolean updateWindowIndex(PlaybackTimeline oldTimeline, PlaybackTimeline newTimeline) {
        int index = this.windowIndex;
        resolved:
        {
            // While the index is inside the old timeline, it is remapped through that window's
            // periods. Example: the window spans periods 3 to 5, period 3 is gone, and period 4 is
            // found at new index 7 in window 2, so the window index becomes 2.
            if (index < oldTimeline.windowCount()) {
                PlaybackSessionTracker tracker = this.timeline;
                WindowInfo window = tracker.window;
                oldTimeline.getWindow(index, window, 0L);
                for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; i++) {
                    int periodIndex = newTimeline.indexOfPeriod(oldTimeline.uidOfPeriod(i));
                    if (periodIndex != -1) {
                        index = newTimeline.getPeriod(periodIndex, tracker.period, false).windowIndex;
                        break resolved;
                    }
                }
                // Reached only when none of the window's periods exists in the new timeline.
                index = -1;
            } else if (index >= newTimeline.windowCount()) {
                index = -1;
            }
        }
        this.windowIndex = index;
        if (index != -1) {
            MediaPeriodKey periodKey = this.adPeriod;
            // The entry stays valid only if a window was found and, for an ad, the ad's period
            // still exists in the new timeline.
            if (periodKey == null || newTimeline.indexOfPeriod(periodKey.periodUid) != -1) {
                return true;
            }
        }
        return false;
    }

    public final boolean shouldUpdate(PlaybackEventInfo eventInfo) {
        MediaPeriodKey eventKey = eventInfo.mediaPeriodKey;
        // Events without a period key are compared by window index alone.
        if (eventKey == null) {
            return this.windowIndex != eventInfo.windowIndex;
        }
        long positionUs = this.windowPositionUs;
        if (positionUs == -1) {
            return false;
        }
        long eventSequence = eventKey.windowSequenceNumber;
        // A later window sequence always counts as beyond the tracked period.
        if (eventSequence > positionUs) {
            return true;
        }
        MediaPeriodKey currentKey = this.adPeriod;
        // A tracked content period is never passed by an event in the same or an earlier sequence.
        if (currentKey == null) {
            return false;
        }
        PlaybackTimeline eventTimeline = eventInfo.timeline;
        int eventPeriodIndex = eventTimeline.indexOfPeriod(eventKey.periodUid);
        int currentPeriodIndex = eventTimeline.indexOfPeriod(currentKey.periodUid);
        long currentSequence = currentKey.windowSequenceNumber;
        int currentAdGroup = currentKey.adGroupIndex;
        if (eventSequence < currentSequence || eventPeriodIndex < currentPeriodIndex) {
            return false;
        }
        // Earlier periods have already returned, so this branch covers the same period. A content
        // event counts only if no pending ad group is at or before the tracked group. An ad event
        // counts only if it comes after the tracked ad, by group and then by index. Example: the
        // tracked ad is group 1, index 0. Event ad group 1, index 1 gives true, and group 1, index
        // 0 gives false.
        if (eventPeriodIndex <= currentPeriodIndex) {
            if (!eventKey.isAd()) {
                int nextAdGroup = eventKey.nextAdGroupIndex;
                if (nextAdGroup != -1 && nextAdGroup <= currentAdGroup) {
                    return false;
                }
            } else {
                int adGroup = eventKey.adGroupIndex;
                int adIndex = eventKey.adIndexInGroup;
                if (adGroup <= currentAdGroup && (adGroup != currentAdGroup || adIndex <= currentKey.adIndexInGroup)) {
                    return false;
                }
            }
        }
        return true;
    }
}
