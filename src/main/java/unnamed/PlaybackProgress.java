package unnamed;

/** The duration of a player view's current source in ms; 0 until the player knows it. */
public final class PlaybackProgress {
    public long duration;
}
