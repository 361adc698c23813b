package unnamed;

/**
 * Hears whether a save of cached results reached storage.
 */
public interface ResultListener {
    void onSaved(boolean written);
}
