package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Routes a host through the configured proxy when ProxyRoutePolicy has one and the host is
 * allowed: the allowed set is empty, or it holds the host or a domain the host belongs to. Every
 * other URI connects directly.
 */
public final class ConfigProxySelector extends ProxySelector {
    public static final ConfigProxySelector INSTANCE = new ConfigProxySelector();

    private ConfigProxySelector() {
    }

    @Override
    public List<Proxy> select(URI uri) {
        ProxyConfig config;
        Set<String> allowed;
        synchronized (ProxyRoutePolicy.lock) {
            config = ProxyRoutePolicy.currentConfig;
            allowed = ProxyRoutePolicy.currentAllowedHosts;
        }
        String host = uri.getHost();
        if (config != null && host != null && isAllowed(host.toLowerCase(Locale.ROOT), allowed)) {
            return Collections.singletonList(config.toProxy());
        }
        return Collections.singletonList(Proxy.NO_PROXY);
    }

    private static boolean isAllowed(String host, Set<String> allowed) {
        if (allowed.isEmpty()) {
            return true;
        }
        // "cdn.example.com" is covered by "example.com".
        for (String name = host; ; name = name.substring(name.indexOf('.') + 1)) {
            if (allowed.contains(name)) {
                return true;
            }
            if (name.indexOf('.') < 0) {
                return false;
            }
        }
    }

    /** A failed proxy stays selected: the configuration, not the failure, decides the route. */
    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException failure) {
        if (uri == null || address == null || failure == null) {
            throw new IllegalArgumentException("Arguments can't be null.");
        }
    }
}
