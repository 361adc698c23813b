package unnamed;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/** Finds the system's emoji font provider through emoji2's default configuration. */
public final class FontProviders {
    private FontProviders() {
    }

    /** Null when no installed provider serves emoji fonts. */
    public static FontProviderMatch findProvider(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        if (config == null) {
            return null;
        }
        return new FontProviderMatch(new FontRequestLoader(config));
    }
}
