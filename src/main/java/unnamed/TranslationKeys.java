package unnamed;

/** Keys of a node's properties about translation. */
public final class TranslationKeys {
    /** Boolean: true while the node shows its translated text, false while it shows the original. */
    public static final String TRANSLATABLE = "IsShowingTextSubstitution";

    private TranslationKeys() {
    }
}
