package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Fade state of one spoiler segment drawn by FadingRoundRectDrawer: its alpha, whether a reveal is
 * running and since when (-1 until the first animated frame), whether it finished, and the callback
 * to run once when it does.
 */
public final class RectFadeState {
    public float alpha = 1.0f;
    public boolean animating;
    public long startTimeMs = -1L;
    public boolean done;
    public Function0 onComplete;
}
