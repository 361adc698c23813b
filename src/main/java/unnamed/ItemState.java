package unnamed;

/** Where a player stands on its current item: the playback state and the position in ms. */
public final class ItemState {
    public final int playbackState;
    public final long positionMs;

    public ItemState(int playbackState, long positionMs) {
        this.playbackState = playbackState;
        this.positionMs = positionMs;
    }
}
