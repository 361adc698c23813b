package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import com.norverix.seeclap.dohfetch.DohFetchModule;

/**
 * The one DNS-over-HTTPS module that watches the network: its context, the connectivity service
 * its callback is registered with, the state they keep, and the proxy receiver.
 */
public final class ActiveRegistration {
    public final DohFetchModule module;
    public final Context context;
    public final ConnectivityManager connectivity;
    public final NetworkState networkState;
    public final DefaultNetworkCallback networkCallback;
    public final ProxyChangeReceiver proxyReceiver;

    public ActiveRegistration(DohFetchModule module, Context context, ConnectivityManager connectivity,
                              NetworkState networkState, DefaultNetworkCallback networkCallback, ProxyChangeReceiver proxyReceiver) {
        this.module = module;
        this.context = context;
        this.connectivity = connectivity;
        this.networkState = networkState;
        this.networkCallback = networkCallback;
        this.proxyReceiver = proxyReceiver;
    }
}
