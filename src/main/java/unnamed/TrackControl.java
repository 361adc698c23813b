package unnamed;

/** Ties a track of the period to the load that fills it. */
public final class TrackControl {
    public final TrackLoadTask loadTask;

    public TrackControl(TrackLoadTask loadTask) {
        this.loadTask = loadTask;
    }
}
