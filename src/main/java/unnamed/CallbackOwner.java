package unnamed;

/** The owner a {@link WeakCallback} refers to; the callback holds it only weakly. */
public interface CallbackOwner {
}
