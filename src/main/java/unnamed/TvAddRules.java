package unnamed;

import java.util.Map;

/**
 * Which addresses the TV add page may listen on, and where a request to it goes.
 */
public final class TvAddRules {
    private TvAddRules() {
    }

    /**
     * The page only listens on a private home-network IPv4 address, or on the address that the
     * system property seeclap.listenAddress names.
     */
    public static boolean isAllowedHost(String host) {
        return IpAddressUtils.isLocalNetwork(host) || host.equals(System.getProperty("seeclap.listenAddress"));
    }

    /**
     * Requests must be addressed to this server (Host is address:port) and come from its own page:
     * an Origin other than http://address:port, or Sec-Fetch-Site cross-site, is forbidden.
     * GET / is the page, POST /pair the PIN check, anything under /api/ is forwarded, the rest is
     * not found. Header names are lower case.
     */
    public static TvAddRoute route(String method, String path, Map headers, String listenAddress, int port) {
        String self = listenAddress + ":" + port;
        Object origin = headers.get("origin");
        if (!self.equals(headers.get("host"))
                || (origin != null && !origin.equals("http://" + self))
                || "cross-site".equals(headers.get("sec-fetch-site"))) {
            return TvAddRoute.FORBIDDEN;
        }
        if ("GET".equals(method) && "/".equals(path)) {
            return TvAddRoute.PAGE;
        }
        if ("POST".equals(method) && "/pair".equals(path)) {
            return TvAddRoute.PAIR;
        }
        if (path.startsWith("/api/")) {
            return TvAddRoute.FORWARD;
        }
        return TvAddRoute.NOT_FOUND;
    }
}
