package unnamed;

import android.util.Range;

/** The session settings an output's use case is made for. */
public final class OutputContext {
    /** The frame rate range the session runs at; null leaves it to the camera. */
    public final Range<Integer> fpsRange;
    /** Whether photos are taken in HDR; null leaves it to the camera. */
    public final Boolean photoHDR;

    public OutputContext(Range<Integer> fpsRange, Boolean photoHDR) {
        this.fpsRange = fpsRange;
        this.photoHDR = photoHDR;
    }
}
