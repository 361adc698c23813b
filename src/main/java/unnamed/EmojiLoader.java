package unnamed;

import android.content.Context;

/** Loads the emoji font in the background from the font provider that the context finds. */
public final class EmojiLoader {
    public final Context providerConfig;

    public EmojiLoader(Context providerConfig) {
        this.providerConfig = providerConfig;
    }
}
