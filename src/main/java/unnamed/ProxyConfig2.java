package unnamed;

import java.util.Objects;

/**
 * The proxy an mpv source asks for: host and port, SOCKS or HTTP, optional credentials, and
 * whether a SOCKS proxy resolves names itself (remoteDns). Two settings are equal when every field
 * is, so an unchanged proxy does not reload the file.
 */
public final class ProxyConfig2 {
    public final String host;
    public final int port;
    public final boolean socks;
    public final String username;
    public final String password;
    public final boolean remoteDns;

    public ProxyConfig2(String host, int port, boolean socks, String username, String password, boolean remoteDns) {
        this.host = host;
        this.port = port;
        this.socks = socks;
        this.username = username;
        this.password = password;
        this.remoteDns = remoteDns;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProxyConfig2)) {
            return false;
        }
        ProxyConfig2 that = (ProxyConfig2) other;
        return this.port == that.port && this.socks == that.socks && this.remoteDns == that.remoteDns
                && Objects.equals(this.host, that.host) && Objects.equals(this.username, that.username)
                && Objects.equals(this.password, that.password);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.host, this.port, this.socks, this.username, this.password, this.remoteDns);
    }
}
