package unnamed;

/** Wraps a player's source, so its current item can be read when an event is sent. */
public final class PlayerSourceRef {
    public final PlayerSource player;

    public PlayerSourceRef(PlayerSource player) {
        this.player = player;
    }
}
