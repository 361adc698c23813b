package unnamed;

/** The press state of a text view: the long-press command waiting to fire, if any. */
public final class ButtonState {
    public TransitionHolder pending;
}
