/*
 * Bundles a MediaPlayerCompat with its message handler and listeners for a stall check, plus a
 * PeriodCompat owned by the instance. Unlike PlaybackComponents, it takes no clock.
 */
package unnamed;

/** The parts of a {@link MediaPlayerCompat} a stall check uses. */
public final class PlaybackComponentsCompat {
    public final MediaPlayerCompat player;
    public final MessageHandlerCompat messageHandler;
    public final PeriodCompat period = new PeriodCompat();
    public final ListenersCompat listeners;

    public PlaybackComponentsCompat(MediaPlayerCompat player, MessageHandlerCompat messageHandler, ListenersCompat listeners) {
        this.player = player;
        this.messageHandler = messageHandler;
        this.listeners = listeners;
    }
}
