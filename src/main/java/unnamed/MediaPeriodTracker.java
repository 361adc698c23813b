package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

/** Tracks the media period that is playing now (null before any). */
public final class MediaPeriodTracker {
    public volatile Object currentPeriodId;

    public void onPeriodChanged(MediaSource.MediaPeriodId periodId) {
        this.currentPeriodId = periodId;
    }
}
