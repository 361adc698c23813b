package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.net.Proxy;

import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers proxy authentication with the credentials of the current proxy configuration: HTTP
 * proxies through OkHttp's 407 challenge, SOCKS proxies through the java.net Authenticator the
 * socket layer asks (with the configuration a check on that thread tests, when one is set).
 * Nothing is answered without a configured username, and a request that already carried
 * credentials is not retried.
 */
public final class ProxyAuthenticator extends Authenticator implements okhttp3.Authenticator {

    @Override
    public Request authenticate(Route route, Response response) {
        ProxyConfig config = ProxyRoutePolicy.currentConfig;
        if (config == null || config.username == null || response.code() != 407) {
            return null;
        }
        if (route != null && route.proxy().type() == Proxy.Type.DIRECT) {
            return null;
        }
        Request request = response.request();
        if (request.header("Proxy-Authorization") != null) {
            // These credentials were already refused.
            return null;
        }
        String credential = Credentials.basic(config.username, config.password != null ? config.password : "");
        return request.newBuilder().header("Proxy-Authorization", credential).build();
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // A check running on this thread answers with the configuration it tests.
        ProxyConfig config = ProxyRoutePolicy.activeConfig.get();
        if (config == null) {
            config = ProxyRoutePolicy.currentConfig;
        }
        if (config == null || config.username == null || getRequestorType() != RequestorType.PROXY) {
            return null;
        }
        // Only the configured proxy gets the credentials.
        if (!config.host.equalsIgnoreCase(getRequestingHost()) || config.port != getRequestingPort()) {
            return null;
        }
        String password = config.password != null ? config.password : "";
        return new PasswordAuthentication(config.username, password.toCharArray());
    }
}
