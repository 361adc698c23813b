package unnamed;

import android.graphics.drawable.Drawable;

/** An image request that came back with a drawable. */
public final class LoadedImage implements ValueProvider {
    public final Drawable drawable;

    public LoadedImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
