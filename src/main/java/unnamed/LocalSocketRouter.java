package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class LocalSocketRouter {
    /**
     * Maps a boxed port number to its router; every access in this class holds the
     * LocalSocketRouter class lock.
     */
    public static final HashMap clientsByPort = new HashMap();

    /**
     * Set by unregister; once true, buildClient returns the fallback client instead of building or
     * reusing this router's own.
     */
    public volatile boolean released;
    /**
     * Null until buildClient first runs, then reused for later calls.
     */
    public OkHttpClient client;
    public final int port;
    public final PairingClient config;

    public LocalSocketRouter(int port, PairingClient config) {
        super();
        this.port = port;
        this.config = config;
    }

    /**
     * Chooses the call factory for a URL. Only URLs starting with the loopback prefix followed by
     * a port (for example port 8080) are routed. Any other URL, or one HttpUrl cannot parse, gets
     * the caller's client back unchanged.
     */
    public static Call.Factory clientFor(String url, OkHttpClient okHttpClient) {
        if(!url.startsWith("http://127.0.0.1:")) {
            return okHttpClient;
        }

        HttpUrl parsedUrl = null;
        // Parsing can fail by exception or by returning null; both cases fall back to the given
        // client.
        try {
            parsedUrl = HttpUrl.parse(url);
        }
        catch(IllegalArgumentException ignored) {
            parsedUrl = null;
        }

        if(parsedUrl == null) {
            return okHttpClient;
        }

        synchronized(LocalSocketRouter.class) {
            LocalSocketRouter router = (LocalSocketRouter) LocalSocketRouter.clientsByPort.get(parsedUrl.port());
            // No router for the port: if PairingClient still reports the port as registered, the
            // shared fallback client is returned; otherwise the caller's client is.
            if(router == null) {
                if(PairingClient.isRegistered(parsedUrl.port())) {
                    return FallbackClients.client;
                }

                return okHttpClient;
            }

            return router.buildClient();
        }

    }

    /**
     * Rejects a second registration for the same port with IOException, so at most one router
     * exists per port.
     */
    public static synchronized void register(int port, PairingClient pairingConfig) throws IOException {
        if(LocalSocketRouter.clientsByPort.containsKey(port)) {
            throw new IOException("active local port");
        }

        LocalSocketRouter.clientsByPort.put(port, new LocalSocketRouter(port, pairingConfig));
    }

    /**
     * Removes the router only when it was registered with this exact PairingClient instance
     * (compared by identity), so a caller holding an older config cannot remove a newer
     * registration.
     */
    public static synchronized void unregister(int port, PairingClient pairingClient) {
        LocalSocketRouter router = (LocalSocketRouter) LocalSocketRouter.clientsByPort.get(port);
        if(router != null && router.config == pairingClient) {
            LocalSocketRouter.clientsByPort.remove(port);
            // Holding the router lock keeps buildClient from creating or handing out a client
            // during the release; in-flight calls are cancelled and pooled connections evicted.
            synchronized(router) {
                router.released = true;
                OkHttpClient currentClient = router.client;
                if(currentClient != null) {
                    currentClient.dispatcher().cancelAll();
                    router.client.connectionPool().evictAll();
                }
            }
        }
    }

    /**
     * Returns the cached client, or builds one for direct local calls: no proxy, no redirect
     * following, only MODERN_TLS specs, and a LocalInterceptor bound to this router.
     */
    public final synchronized OkHttpClient buildClient() {
        if(this.released) {
            return FallbackClients.client;
        }

        OkHttpClient client = this.client;
        if(client != null) {
            return client;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.proxy(Proxy.NO_PROXY);
        builder.followRedirects(false);
        builder.followSslRedirects(false);
        List connectionSpecs = Collections.singletonList(ConnectionSpec.MODERN_TLS);
        // getClass() serves as a null check here and at the later calls, throwing
        // NullPointerException before the value is used.
        connectionSpecs.getClass();
        builder.connectionSpecs(connectionSpecs);
        LocalInterceptor localInterceptor = new LocalInterceptor(this, 0);
        builder.addInterceptor(localInterceptor);
        // With a trust manager present, DNS resolution goes through ObjectDelegateAdapter, TLS
        // uses the config's socket factory, and hostname checks go through LocalDns; without one,
        // the interceptor is the only customization.
        if(this.config.trustManager != null) {
            builder.dns(new ObjectDelegateAdapter(this, 0));
            SSLSocketFactory sslSocketFactory = this.config.socketFactory;
            jw7 trustManager = this.config.trustManager;
            sslSocketFactory.getClass();
            trustManager.getClass();
            // Also builds the certificate chain cleaner for the trust manager.
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            LocalDns localDns = new LocalDns(this);
            builder.hostnameVerifier(localDns);
        }

        // Cached so later calls for this port share one client and its connection pool.
        OkHttpClient created = new OkHttpClient(builder);
        this.client = created;
        return created;
    }
}
