package unnamed;

/** Holds a tracker for the kind of owner it was made for. */
public final class TrackNamesHolder {
    public final Object tracker;
    public final int kind;

    public TrackNamesHolder(Object tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }
}
