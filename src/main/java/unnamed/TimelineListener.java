package unnamed;

/** Lets a period ask its media source for a new timeline. */
public final class TimelineListener {
    public final Object source;

    public TimelineListener(StreamingMediaSource source) {
        this.source = source;
    }
}
