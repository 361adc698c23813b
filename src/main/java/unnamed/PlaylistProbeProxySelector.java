package unnamed;

import com.norverix.seeclap.playlisturltest.PlaylistUrlTestModule;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Proxy selector of the playlist probe client. It asks the system selector the module captured at
 * creation and hands back a copy of its answer; with no system selector, or an empty answer, the
 * probe connects directly.
 */
public final class PlaylistProbeProxySelector extends ProxySelector {
    public final PlaylistUrlTestModule module;

    public PlaylistProbeProxySelector(PlaylistUrlTestModule playlistUrlTestModule) {
        this.module = playlistUrlTestModule;
    }

    @Override
    public List<Proxy> select(URI uri) {
        ProxySelector proxySelector = this.module.getSystemProxySelector();
        List<Proxy> select = proxySelector != null ? proxySelector.select(uri) : null;
        if (select != null && !select.isEmpty()) {
            return new ArrayList<>(select);
        }
        return Collections.singletonList(Proxy.NO_PROXY);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
        ProxySelector proxySelector = this.module.getSystemProxySelector();
        if (proxySelector != null) {
            proxySelector.connectFailed(uri, socketAddress, iOException);
        }
    }
}
