package unnamed;

/** Where the last double tap landed, for the view that waits on it. */
public final class DoubleTapTracker {
    public float tapX;
    public float tapY;
    /** 0 until a double tap is seen, then 1 until the owner takes it. */
    public int tapState;
}
