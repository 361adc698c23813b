package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * One live shape overlay: its id, the matrix from JS to screen coordinates, the overlay view and
 * optional label view with the label's measured size, whether the label scales with the shape,
 * and the shape's first transformed size, against which that scaling is measured.
 * layoutAnimator moves x, y, width, height, radius, alpha and label alpha; colorAnimator moves the
 * blend from fromColor to toColor. token files the shape's pending timeout on the main handler.
 */
public final class AnimatedToast {
    public final int id;
    public final AffineMatrix matrix;
    public final OverlayLayout overlay;
    public final View content;
    public final double contentWidth;
    public final double contentHeight;
    public final boolean scaled;
    public final double baseWidth;
    public final double baseHeight;

    public final PropertyAnimator layoutAnimator = new PropertyAnimator(4 + 1 + 2);
    public final PropertyAnimator colorAnimator = new PropertyAnimator(1);
    public int fromColor;
    public int toColor;
    public final Object token = new Object();
    /** Told true when the running move ends, or false when it is replaced or the shape finishes. */
    public ResultCallback3 onEnd;
    public ValueAnimation transition;
    public ValueAnimation hideTransition;
    /** The glyphs shown in the shape, and those still turning out of it. */
    public final ArrayList<Particle> particles = new ArrayList<>();

    public AnimatedToast(int id, AffineMatrix matrix, OverlayLayout overlay, View content, double contentWidth,
            double contentHeight, boolean scaled, double baseWidth, double baseHeight) {
        this.id = id;
        this.matrix = matrix;
        this.overlay = overlay;
        this.content = content;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        this.scaled = scaled;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }
}
