package unnamed;

/** Runs a track's load; {@link #finishLoading()} is told when the load completed. */
public abstract class TrackLoader {
    public final TrackControl control;
    public volatile boolean canceled;

    protected TrackLoader(TrackControl control) {
        this.control = control;
    }

    public abstract void finishLoading();
}
