package unnamed;

import com.facebook.react.uimanager.ThemedReactContext;

/** Shows a themed screen once its context carries the theme. */
public interface ScreenPresenter {
    void attach(ThemedReactContext context, ThemedScreen screen);
}
