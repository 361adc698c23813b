package unnamed;

/** Names the playlist item a back transition reveals: the playlist, its position and item id. */
public final class RevealKey {
    public final String playlistId;
    public final int position;
    public final String itemId;

    public RevealKey(String playlistId, int position, String itemId) {
        this.playlistId = playlistId;
        this.position = position;
        this.itemId = itemId;
    }
}
