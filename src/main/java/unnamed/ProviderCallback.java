package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Passes the end of an emoji font load to the loader's callback, then shuts down the load executor
 * it was handed, whichever way the load ended.
 */
public final class ProviderCallback extends EmojiCompat.InitCallback {
    public final EmojiCallback callback;
    public final ThreadPoolExecutor executor;

    public ProviderCallback(EmojiCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onInitialized() {
        try {
            callback.onLoaded();
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
