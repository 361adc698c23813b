package unnamed;

/**
 * Keeps the saved state of content shown under keys: render shows content for a key with the
 * state saved for it, forget drops what was saved for a key.
 */
public interface StateSaving {
    void forget(Object value);

    void render(Object key, Content content, UiComposer composer, int changed);
}
