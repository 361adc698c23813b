package unnamed;

/**
 * Keeps track of playback sessions; its window and period are scratch objects that its sessions
 * fill when they map indices from one timeline onto another.
 */
public final class PlaybackSessionTracker {
    public final WindowInfo window = new WindowInfo();
    public final PeriodInfo period = new PeriodInfo();
}
