package unnamed;

/** Told when the thing it listens to has been closed. */
public interface CloseListener {
    void onClose();
}
