package unnamed;

import androidx.media3.common.Player;

/** Ties a player listener to the player it currently listens to. */
public final class PlayerBinding {
    public final Player.Listener listener;
    public Player target;

    public PlayerBinding(Player.Listener listener) {
        this.listener = listener;
    }

    /** Stops listening to the bound player, if any. */
    public void unbind() {
        Player player = target;
        if (player != null) {
            player.removeListener(listener);
            target = null;
        }
    }
}
