package unnamed;

/**
 * Hears the spring that animates a seek settle, and finishes the seek of its controller.
 */
public final class SeekEndListener {
    public final TransitionSeeker controller;

    public SeekEndListener(TransitionSeeker controller) {
        this.controller = controller;
    }
}
