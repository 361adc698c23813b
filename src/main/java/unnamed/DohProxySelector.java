/*
 * Proxy selector that prefers the proxy in ProxyRoutePolicy's current config, then the module's
 * system selector, and finally a direct connection; HttpStreamOpener reads the same config.
 */
package unnamed;

import com.norverix.seeclap.dohfetch.DohFetchModule;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class DohProxySelector extends ProxySelector {
    public final DohFetchModule module;

    public DohProxySelector(DohFetchModule dohFetchModule) {
        this.module = dohFetchModule;
    }

    @Override
    public List<Proxy> select(URI uri) {
        // The config is read on every call, so a change applies to the next connection.
        ProxyConfig route = ProxyRoutePolicy.currentConfig;
        Proxy proxy = route != null ? route.toProxy() : null;
        if (proxy != null) {
            return ArrayUtils3.listOf(new Proxy[]{proxy});
        }
        ProxySelector proxySelector = this.module.getSystemProxySelector();
        List<Proxy> select = proxySelector != null ? proxySelector.select(uri) : null;
        if (select != null) {
            // The list is copied into a new ArrayList, so the caller owns what it gets.
            return new ArrayList(select);
        }
        // With neither source available, a single NO_PROXY entry asks for a direct connection, so
        // this method never returns null.
        return ArrayUtils3.listOf(new Proxy[]{Proxy.NO_PROXY});
    }

    @Override
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
        // Failures are reported only to the system selector; the configured proxy gets no notice
        // of them.
        ProxySelector proxySelector = this.module.getSystemProxySelector();
        if (proxySelector != null) {
            proxySelector.connectFailed(uri, socketAddress, iOException);
        }
    }
}
