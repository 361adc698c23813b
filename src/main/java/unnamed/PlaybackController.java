package unnamed;

/**
 * Keeps an ad video's playback state for its remote callbacks. State changes are told under lock;
 * started records that the first start was already told.
 */
public final class PlaybackController {
    public final Object lock = new Object();
    public final VideoEndListener delegate;
    public VideoStateCallbacks callbacks;
    public boolean started;

    public PlaybackController(VideoEndListener delegate) {
        this.delegate = delegate;
    }
}
