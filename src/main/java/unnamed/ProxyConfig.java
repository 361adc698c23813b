package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Locale;

/**
 * One proxy setting as JS describes it: protocol ("socks5", "socks4", "http"...), host and port,
 * optional credentials, and whether names are resolved by the proxy (remoteDns).
 */
public final class ProxyConfig {
    public final String protocol;
    public final String host;
    public final String username;
    public final int port;
    public final boolean remoteDns;
    public final String password;

    public ProxyConfig(String protocol, String host, String username, int port, boolean remoteDns, String password) {
        this.protocol = protocol;
        this.host = host;
        this.username = username;
        this.port = port;
        this.remoteDns = remoteDns;
        this.password = password;
    }

    /** True for the socks protocols, whatever their version or case. */
    public boolean isSocks() {
        return this.protocol != null && this.protocol.toLowerCase(Locale.ROOT).startsWith("socks");
    }

    /**
     * The proxy to connect through. The address stays unresolved, so the client resolves the proxy
     * host itself when it connects.
     */
    public Proxy toProxy() {
        return new Proxy(isSocks() ? Proxy.Type.SOCKS : Proxy.Type.HTTP, InetSocketAddress.createUnresolved(this.host, this.port));
    }
}
