/*
 * Passes each default-network callback on to the target as one NetworkState.onNetwork call. Only
 * the part that callback brings is filled in; DNS info and capabilities are null when the callback
 * does not carry them.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;

/**
 * A default-network callback chosen by kind. Kind 4 keeps a NetworkState up to date: the network,
 * its DNS servers and its capabilities as they change, and its loss.
 */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final Object target;
    public final int kind;

    public DefaultNetworkCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Any kind other than 4 throws on the first callback it receives, because only kind 4 has a
     * target whose type is known.
     */
    private NetworkState state() {
        if (kind != 4) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        return (NetworkState) target;
    }

    @Override
    public void onAvailable(Network network) {
        state().onNetwork(network, null, null);
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        // The DNS servers are copied into a new ArrayList, so the state keeps its own list rather
        // than the one LinkProperties returns.
        state().onNetwork(network, new NetworkDnsInfo(linkProperties.getInterfaceName(), new ArrayList<>(linkProperties.getDnsServers())), null);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        state().onNetwork(network, null, ResolverRegistry.capabilitiesInfo(networkCapabilities));
    }

    @Override
    public void onLost(Network network) {
        state().onLost(network);
    }
}
