package unnamed;

/** What a stall check reads of a player: whether it plays, where, and in which period and ad. */
public interface PositionPlayer {
    boolean isPlaying();

    Timeline getTimeline();

    int getCurrentPeriodIndex();

    /** The ad group playing, or -1 when content plays. */
    int getCurrentAdGroupIndex();

    int getCurrentAdIndex();

    /** The position in the current window, in milliseconds. */
    long getCurrentPosition();
}
