package unnamed;

/**
 * Told of playback progress: the current position, the total length, and whether playback is
 * done. An adapter may hand the update on to the listener a {@link ListenerHolder} keeps.
 */
public interface PlaybackListener {
    void onUpdate(long position, long total, boolean done);
}
