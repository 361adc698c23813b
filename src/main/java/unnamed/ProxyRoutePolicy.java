package unnamed;

import java.util.Collections;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * The process-wide proxy state: the current configuration, the hosts it applies to, the
 * authenticator answering with its credentials, and the last shared client built on it.
 */
public final class ProxyRoutePolicy {
    /** Writers replace currentConfig and currentAllowedHosts together while holding this lock. */
    public static final Object lock = new Object();

    /** The proxy in use, or null to connect directly. */
    public static volatile ProxyConfig currentConfig;

    /** Lowercased hosts sent through the proxy; an empty set sends every host through it. */
    public static volatile Set<String> currentAllowedHosts = Collections.emptySet();

    public static final ProxyAuthenticator proxyAuthenticator = new ProxyAuthenticator();

    /**
     * The configuration a check on this thread runs with, for the system-wide authenticator to
     * answer from; the previous value is put back (or the entry removed) when the check ends.
     */
    public static final ThreadLocal<ProxyConfig> activeConfig = new ThreadLocal<>();

    /** The last client HttpClientFactory built with the app configuration. */
    public static volatile OkHttpClient lastClient;

    public static final ProxyRoutePolicy INSTANCE = new ProxyRoutePolicy();

    private ProxyRoutePolicy() {
    }
}
