package unnamed;

/** The content of a screen, composed with the saved state it is shown with. */
public interface ScreenContent {
    void invoke(SavedState state, UiComposer composer, int changed);
}
