/*
 * Builds OkHttp clients that all start from newClientBuilder. When appConfig is set, both factory
 * methods add a 10 MiB cache in the "http-cache" directory of the app context, the
 * ConfigProxySelector and the ProxyRoutePolicy proxy authenticator, and record the client in
 * ProxyRoutePolicy.lastClient. Without appConfig, createClient returns a bare client, and
 * createClientWithCache adds only the cache, rooted at the context it was given.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

public abstract class HttpClientFactory {
    public static OkHttpClient sharedClient;
    public static AppContextHolder appConfig;

    public static final OkHttpClient createClient() {
        AppContextHolder cfg = appConfig;
        if (cfg == null) {
            OkHttpClient.Builder base = newClientBuilder();
            return new OkHttpClient(base);
        }

        Context appContext = cfg.context;
        OkHttpClient.Builder base = newClientBuilder();

        File cacheDir = new File(appContext.getCacheDir(), "http-cache");
        // 10 × 1024 × 1024 = 10,485,760 bytes is the maximum cache size.
        long cacheSize = 10L * 1024L * 1024L;
        base.cache(new Cache(cacheDir, cacheSize));

        base.proxySelector(ConfigProxySelector.INSTANCE);

        base.proxyAuthenticator(ProxyRoutePolicy.proxyAuthenticator);

        return (ProxyRoutePolicy.lastClient = new OkHttpClient(base));
    }

    public static final OkHttpClient createClientWithCache(Context context) {
        AppContextHolder cfg = appConfig;
        if (cfg == null) {
            OkHttpClient.Builder base = newClientBuilder();
            File cacheDir = new File(context.getCacheDir(), "http-cache");
            long cacheSize = 10L * 1024L * 1024L;
            base.cache(new Cache(cacheDir, cacheSize));
            return new OkHttpClient(base);
        }

        // With appConfig set, the context argument is ignored and the cache lives under the
        // configured application context.
        Context appContext = cfg.context;
        OkHttpClient.Builder base = newClientBuilder();

        File cacheDir = new File(appContext.getCacheDir(), "http-cache");
        long cacheSize = 10L * 1024L * 1024L;
        base.cache(new Cache(cacheDir, cacheSize));

        base.proxySelector(ConfigProxySelector.INSTANCE);

        base.proxyAuthenticator(ProxyRoutePolicy.proxyAuthenticator);

        return (ProxyRoutePolicy.lastClient = new OkHttpClient(base));
    }

    public static final OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // In OkHttp a timeout of 0 means no timeout, so connect, read and write can each wait
        // indefinitely.
        builder.connectTimeout(0, TimeUnit.MILLISECONDS);
        builder.readTimeout(0, TimeUnit.MILLISECONDS);
        builder.writeTimeout(0, TimeUnit.MILLISECONDS);

        // Each builder gets its own SharedCookieJar instance.
        SharedCookieJar cookieJar = new SharedCookieJar();
        builder.cookieJar(cookieJar);

        return builder;
    }
}
