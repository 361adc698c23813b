package unnamed;

import androidx.media3.common.Player;

/** The listener of a {@link MediaPlayerCompat} that hears of playback errors. */
public final class ListenersCompat {
    public final Player.Listener listener;

    public ListenersCompat(Player.Listener listener) {
        this.listener = listener;
    }
}
