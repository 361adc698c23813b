package unnamed;

/** Receives items one at a time. */
public interface ItemCallback {
    void accept(CallbackItem item);
}
