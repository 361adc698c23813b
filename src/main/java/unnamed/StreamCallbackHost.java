package unnamed;

/** Holds the player whose track's stream events are relayed. */
public final class StreamCallbackHost {
    public final TrackPlayer player;

    public StreamCallbackHost(TrackPlayer player) {
        this.player = player;
    }
}
