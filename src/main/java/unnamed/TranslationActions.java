package unnamed;

/** Keys of a node's actions about translation; each maps to an {@link ActionEntry}. */
public final class TranslationActions {
    /** Drops the translation: a no-argument action that returns whether it did. */
    public static final String CLEAR_ACTION = "ClearTextSubstitution";
    /** Shows the translation (true) or the original (false); returns whether it did. */
    public static final String TOGGLE_ACTION = "ShowTextSubstitution";

    private TranslationActions() {
    }
}
