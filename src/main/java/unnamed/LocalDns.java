package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Host name check for a pinned route: the certificate itself is checked against the pinned
 * fingerprint by the route's trust manager, so the only name accepted is the route's own SNI name.
 */
public final class LocalDns implements HostnameVerifier {
    public final LocalSocketRouter router;

    public LocalDns(LocalSocketRouter router) {
        this.router = router;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return hostname != null && hostname.equals(this.router.config.sni);
    }
}
