package unnamed;

/**
 * The item a playlist screen is revealing: its playlist, position and item id, and its state
 * ("revealing", then "revealed" or "cancelled"). consumed marks an entry already acted on.
 */
public final class RevealEntry {
    public final String playlistId;
    public final Integer position;
    public final String itemId;
    public final long createdAt;
    public String state = "revealing";
    public boolean consumed;

    public RevealEntry(String playlistId, Integer position, String itemId, long createdAt) {
        this.playlistId = playlistId;
        this.position = position;
        this.itemId = itemId;
        this.createdAt = createdAt;
    }
}
