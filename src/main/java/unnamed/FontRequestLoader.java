package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.util.concurrent.Executor;

/**
 * Loads the emoji font of a font-request configuration through EmojiCompat, on the executor set
 * under lock. When EmojiCompat is already configured, the callback waits on that instance.
 */
public final class FontRequestLoader implements EmojiFontProvider {
    public final Object lock = new Object();
    public final FontRequestEmojiCompatConfig config;
    public Executor executor;

    public FontRequestLoader(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    @Override
    public void load(ProviderCallback callback) {
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().registerInitCallback(callback);
            return;
        }
        synchronized (lock) {
            if (executor != null) {
                config.setLoadingExecutor(executor);
            }
        }
        config.registerInitCallback(callback);
        EmojiCompat.init(config);
    }
}
