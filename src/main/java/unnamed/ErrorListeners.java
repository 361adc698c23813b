package unnamed;

import androidx.media3.common.Player;

/** The player listener that hears of playback errors. */
public final class ErrorListeners {
    public final Player.Listener listener;

    public ErrorListeners(Player.Listener listener) {
        this.listener = listener;
    }
}
