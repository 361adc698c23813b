package unnamed;

/**
 * The control connection of a streaming session; playbackState is the session state the period
 * last set (1 once a track's load has completed with media loaded).
 */
public final class StreamSessionClient {
    public volatile int playbackState;
}
