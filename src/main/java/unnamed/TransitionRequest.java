package unnamed;

/**
 * One lift asked for by JS: the flight id, the tag of the view it lifts from, whether the held
 * snapshot (the poster) is used instead, the fallback corner radius, the bounds it lifts from, the
 * bounds it flies to (null for a lift without a shared move), and the move's duration and curve.
 */
public final class TransitionRequest {
    public final int id;
    public final int viewId;
    public final boolean poster;
    public final double defaultScale;
    public final ElementBounds sharedBounds;
    public final ElementBounds liftedBounds;
    public final long durationMillis;
    public final String easingName;

    public TransitionRequest(int id, int viewId, boolean poster, double defaultScale, ElementBounds sharedBounds,
            ElementBounds liftedBounds, long durationMillis, String easingName) {
        this.id = id;
        this.viewId = viewId;
        this.poster = poster;
        this.defaultScale = defaultScale;
        this.sharedBounds = sharedBounds;
        this.liftedBounds = liftedBounds;
        this.durationMillis = durationMillis;
        this.easingName = easingName;
    }
}
