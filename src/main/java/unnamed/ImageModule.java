package unnamed;

import expo.modules.kotlin.providers.AppContextProvider;

/** Loads images by uri through the image loader service of the app context it is given. */
public final class ImageModule {
    public final AppContextProvider contextProvider;

    public ImageModule(AppContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
