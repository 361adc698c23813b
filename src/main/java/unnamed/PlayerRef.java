package unnamed;

/** The listener a player gives its video renderer: it hands renderer events on to that player. */
public final class PlayerRef {
    public final MediaPlayerInstance player;

    public PlayerRef(MediaPlayerInstance player) {
        this.player = player;
    }
}
