package unnamed;

/** When a playback event happened: the timeline then, the window index, and the media period if any. */
public final class PlaybackEventInfo {
    public final PlaybackTimeline timeline;
    public final int windowIndex;
    public final MediaPeriodKey mediaPeriodKey;

    public PlaybackEventInfo(PlaybackTimeline timeline, int windowIndex, MediaPeriodKey mediaPeriodKey) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodKey = mediaPeriodKey;
    }
}
