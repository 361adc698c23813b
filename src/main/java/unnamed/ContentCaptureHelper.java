package unnamed;

/**
 * Tells content capture and translation about a screen: whether the screen shows original or
 * translated text, and the nodes it currently shows.
 */
public final class ContentCaptureHelper {
    public TranslationStatus translationStatus = TranslationStatus.SHOW_ORIGINAL;
    private final ViewSet views = new ViewSet();

    /** The entries of the nodes on screen. */
    public ViewSet getViews() {
        return this.views;
    }
}
