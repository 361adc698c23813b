package unnamed;

import java.net.Proxy;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/**
 * Makes the engine's client for the app's own local server (127.0.0.1): the shared client's
 * settings, but never through a proxy, since a proxy cannot reach the device's loopback.
 */
public final class SupplierAction implements Function0 {

    public final int mode;

    public SupplierAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        OkHttpClient.Builder builder = VideoDownloadEngine.httpClient.newBuilder();
        builder.proxy(Proxy.NO_PROXY);
        return builder.build();
    }
}
