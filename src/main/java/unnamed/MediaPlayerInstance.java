package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * The parts of a player that its renderer events reach: the analytics registry that reports every
 * event, the player's own listeners, and the output (a surface) video is rendered to now.
 */
public final class MediaPlayerInstance {
    public final EventRegistry eventRegistry;
    public final ListenerSet<Player.Listener> listeners;
    public Object activeSurface;

    public MediaPlayerInstance(EventRegistry eventRegistry, ListenerSet<Player.Listener> listeners) {
        this.eventRegistry = eventRegistry;
        this.listeners = listeners;
    }
}
