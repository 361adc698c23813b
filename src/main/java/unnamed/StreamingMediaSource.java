package unnamed;

/** The media source of a streaming session; its timeline says whether the stream is seekable. */
public abstract class StreamingMediaSource {
    public boolean seekable = true;

    /** Publishes a new timeline built from the current state. */
    public abstract void refreshTimeline();
}
