package unnamed;

import android.view.View;

/**
 * A glyph inside a shape: its view, its side in pixels, the rotation it turns from, whether it is
 * turning in (clockwise) or out, and the animator whose one value runs 0 to 1 over the turn, with
 * the running turn (null when it was shown at once).
 */
public final class Particle {
    public final View view;
    public final double size;
    public final double rotation;
    public final boolean clockwise;
    public final PropertyAnimator animator;
    public final ValueAnimation segment;

    public Particle(View view, double size, double rotation, boolean clockwise, PropertyAnimator animator,
            ValueAnimation segment) {
        this.view = view;
        this.size = size;
        this.rotation = rotation;
        this.clockwise = clockwise;
        this.animator = animator;
        this.segment = segment;
    }
}
