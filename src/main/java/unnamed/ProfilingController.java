package unnamed;

/**
 * Owns the profiling overlay, when one is shown, and the number of performance issues reported
 * so far (lastState), which the overlay displays.
 */
public final class ProfilingController {
    public ProfilingOverlay overlay;
    public int lastState;

    public ProfilingController(ProfilingOverlay overlay) {
        this.overlay = overlay;
    }
}
