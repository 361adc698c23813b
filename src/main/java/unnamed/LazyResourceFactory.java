package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/**
 * Makes one of a player view's shared resources on first use, chosen by kind. Kind 28: the HTTP
 * client that sources without a proxy load through. Kind 29: the single thread that encodes scrub
 * thumbnails off the main thread.
 */
public final class LazyResourceFactory implements Function0<Object> {
    public final int kind;

    public LazyResourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 28:
                return new OkHttpClient.Builder()
                        .connectTimeout(15L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .retryOnConnectionFailure(true)
                        .build();
            case 29:
                return Executors.newSingleThreadExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "VideoPlayer.thumbnails");
                    thread.setDaemon(true);
                    return thread;
                });
            default:
                throw new IllegalStateException("No resource for kind " + this.kind);
        }
    }
}
