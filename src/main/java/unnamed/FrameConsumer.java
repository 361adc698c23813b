package unnamed;

/** Receives each frame an extraction task produces. */
public interface FrameConsumer {
    void onFrame(PlaybackResult result);
}
