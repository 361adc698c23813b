package unnamed;

import com.facebook.react.uimanager.ThemedReactContext;

/**
 * A screen shown in a Material 3 theme that follows the night mode it is given: its context takes
 * the theme first, then presenter attaches it.
 */
public final class ThemedScreen {
    public final ThemedReactContext themedContext;
    public final ScreenPresenter presenter;

    public ThemedScreen(ThemedReactContext themedContext, ScreenPresenter presenter) {
        this.themedContext = themedContext;
        this.presenter = presenter;
    }
}
