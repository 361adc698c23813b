/*
 * Bundles what a stall check reads: the player, its message handler, the clock and the error
 * listeners. Each instance also builds a Period of its own.
 */
package unnamed;

import androidx.media3.common.util.Clock;

/** The parts of a player a stall check uses. */
public final class PlaybackComponents {
    public final PositionPlayer player;
    public final MessageHandler messageHandler;
    /**
     * Created here, not passed in, so no two instances share one Period.
     */
    public final Period period = new Period();
    public final Clock clock;
    public final ErrorListeners listeners;

    public PlaybackComponents(PositionPlayer player, MessageHandler messageHandler, Clock clock, ErrorListeners listeners) {
        this.player = player;
        this.messageHandler = messageHandler;
        this.clock = clock;
        this.listeners = listeners;
    }
}
