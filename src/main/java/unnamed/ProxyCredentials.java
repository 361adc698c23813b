package unnamed;

import java.util.Objects;

/**
 * The proxy a player source asks for: host and port, SOCKS or HTTP, and optional credentials.
 * Two settings are equal when every field is, so an unchanged proxy does not rebuild the player.
 */
public final class ProxyCredentials {
    public final String host;
    public final int port;
    public final boolean socks;
    public final String username;
    public final String password;

    public ProxyCredentials(String host, int port, boolean socks, String username, String password) {
        this.host = host;
        this.port = port;
        this.socks = socks;
        this.username = username;
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProxyCredentials)) {
            return false;
        }
        ProxyCredentials that = (ProxyCredentials) other;
        return this.port == that.port && this.socks == that.socks && Objects.equals(this.host, that.host)
                && Objects.equals(this.username, that.username) && Objects.equals(this.password, that.password);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.host, this.port, this.socks, this.username, this.password);
    }
}
