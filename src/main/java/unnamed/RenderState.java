package unnamed;

/** The rendering mode of a PhoneTabView and the frame samples that choose it. */
public final class RenderState {
    public RenderMode mode;
    /** Frames seen since the latest touch went down; the first one is left out of the samples. */
    public int touchState;
    /** Frames sampled in the current mode, and how many of them were slow. */
    public int frames;
    public int slowFrames;
    /** Share of slow frames measured in BASELINE, the mark TRIAL is held to. */
    public float baselineSlowShare;
}
