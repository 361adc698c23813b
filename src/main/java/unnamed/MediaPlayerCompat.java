package unnamed;

/** What a stall check reads of a player that reports its state as numbers. */
public interface MediaPlayerCompat {
    /** 3 while ready to play. */
    int getPlaybackState();

    boolean getPlayWhenReady();

    /** 0 when nothing holds playback back. */
    int getSuppressionReason();

    TimelineCompat getTimeline();

    int getCurrentPeriodIndex();

    int getCurrentAdGroupIndex();

    int getCurrentAdIndex();

    long getCurrentPosition();
}
