/*
 * Follows one OkHttp call at a time through its listener callbacks and sends address evidence to a
 * DnsEvidenceCache under the host name and intervalMs. proxySelectEnd resets per-call state.
 * secureConnectStart and secureConnectEnd mark whether the pending socket stats moved bytes during
 * TLS, and connectionAcquired binds those stats to the connection. requestHeadersStart and
 * requestHeadersEnd snapshot the byte count and pick the remote address, and responseHeadersStart
 * or callFailed then report; the enabled flag decides which reports are sent.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.util.IdentityHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Route;

/**
 * An {@link okhttp3.EventListener} that correlates connection events with the addresses of the
 * target host and reports failures and successes to a {@link DnsEvidenceCache}.
 */
public final class ConnectionMetricsListener extends EventListener {

    /**
     * Keyed by identity, so stats are found only when the very same connection object is looked
     * up.
     */
    public final IdentityHashMap<Connection, CountingSocket> connectionStatsMap;
    public final DnsEvidenceCache reporter;
    public final ListenerBridge connectionListener;
    public final boolean enabled;
    public final long intervalMs;

    public Connection currentConnection;

    public CountingSocket pendingStats;
    public long pendingBytes;
    public CountingSocket connectionStats;

    public boolean usesProxy;
    public boolean requestSent;
    public String hostName;
    public InetAddress remoteAddress;
    public String routeHost;
    public long initialBytes;
    public boolean connectReported;
    public List<InetAddress> addresses;
    public List<InetAddress> resolvedAddresses;

    public ConnectionMetricsListener(DnsEvidenceCache evidenceCollector, boolean builder, long builder2) {
        this.reporter = evidenceCollector;
        this.enabled = builder;
        this.intervalMs = builder2;
        this.resolvedAddresses = this.addresses = EmptyLists.INSTANCE;
        this.connectionStatsMap = new IdentityHashMap<>();
        this.connectionListener = new ListenerBridge(this);
    }

    @Override
    public void connectFailed(final Call call, final InetSocketAddress inetSocketAddress,
                  final Proxy proxy, final Protocol protocol, final IOException e) {
        if (hostName != null) {
            final InetAddress address = inetSocketAddress.getAddress();
            // Reports a failed direct connect only while enabled is false, the call was not
            // canceled and the failed address is one of addresses; proxied attempts are ignored.
            if (address != null && !enabled && !call.isCanceled() && proxy.type() == Proxy.Type.DIRECT
                    && (addresses.contains(address))) {
                reporter.report(hostName, intervalMs,
                        new AddressEvent(address, 1));
            }
        }
    }

    @Override
    public void connectionAcquired(final Call call, final Connection connection) {
        currentConnection = connection;

        Route route = connection.route();
        // Pending stats are attached only when the route is direct, the route targets the same
        // socket address, and the connection uses that very socket or secureConnectEnd saw bytes
        // move on it.
        CountingSocket stats = pendingStats;
        if (stats != null) {
            boolean directProxy = route.proxy().type() == Proxy.Type.DIRECT;
            if (directProxy && ObjectUtils.areEqual(stats.getRemoteSocketAddress(), route.socketAddress())
                    && (connection.socket() == stats || stats.transferred)) {
                connectionStatsMap.put(connection, stats);

            }
        }
        // Cleared in every case, so stats left over from one connect are never attached to a later
        // connection.
        pendingStats = null;
    }

    @Override
    public void connectionReleased(final Call call, final Connection connection) {
        if (currentConnection == connection) {
            currentConnection = null;
        }
    }

    @Override
    public void proxySelectEnd(final Call call, final HttpUrl httpUrl,
                               final List<Proxy> proxies) {
        hostName = httpUrl.host();
        usesProxy = false;
        // usesProxy ends true when any listed proxy is DIRECT, and false for an empty list.
        if (!proxies.isEmpty()) {
            for (Proxy proxy : proxies) {
                if (proxy.type() == Proxy.Type.DIRECT) {
                    usesProxy = true;
                    break;
                }
            }
        }

        // A fresh call starts with both address lists empty and no route host or remote address.
        resolvedAddresses = addresses = EmptyLists.INSTANCE;
        routeHost = null;
        remoteAddress = null;
    }

    @Override
    public void requestHeadersEnd(final Call call, final Request request) {
        if (currentConnection != null) {
            Route route = currentConnection.route();
            if (route != null) {
                hostName = request.url().host();
                requestSent = true;
                final InetAddress remoteAddress = route.socketAddress().getAddress();
                final Proxy.Type proxyType = route.proxy().type();
                // The address is kept only for a direct route whose host matches the request host;
                // otherwise it becomes null, which blocks the reports in callFailed and
                // responseHeadersStart.
                this.remoteAddress = proxyType == Proxy.Type.DIRECT && ObjectUtils.areEqual(route.address().url().host(), hostName) ? remoteAddress
                        : null;
            }
        }
    }

    @Override
    public void requestHeadersStart(final Call call) {
        // With no current connection or no bound stats, connectionStats stays null and callFailed
        // reports nothing.
        connectReported = false;
        requestSent = false;
        CountingSocket stats = connectionStatsMap.get(currentConnection);
        connectionStats = stats;
        // Byte count at call start, compared on failure to see whether anything was transferred.
        initialBytes = stats != null && stats.bytesCount != null ? stats.bytesCount.get() : 0;
    }

    @Override
    public void callFailed(final Call call, final IOException e) {
        if (hostName != null && remoteAddress != null && connectionStats != null) {
            // Reports only a socket timeout that comes after the request headers were sent and
            // before the response headers began, on a call that was not canceled, with no bytes
            // moved since requestHeadersStart, e.g. initialBytes 1200 and still 1200 at failure.
            if (!enabled && requestSent && !connectReported && !call.isCanceled()
                    && (e instanceof SocketTimeoutException)
                    && addresses.contains(remoteAddress)
                    && connectionStats.bytesCount.get() == initialBytes) {
                reporter.report(hostName, intervalMs,
                        new AddressEvent(remoteAddress, 1));
            }
        }
    }

    @Override
    public void responseHeadersStart(final Call call) {
        if (hostName != null && remoteAddress != null) {
            // connectReported limits this to one report per request; requestHeadersStart clears it
            // again.
            if (!connectReported) {
                connectReported = true;


                // With enabled false a SimpleEvent is sent; with enabled true a ProgressCallback
                // is sent only when the address is in resolvedAddresses.
                if (!enabled) {
                    reporter.report(hostName, intervalMs, new SimpleEvent(10));
                } else if (resolvedAddresses.contains(remoteAddress)) {
                    String host = routeHost;
                    reporter.report(hostName, intervalMs,
                            new ProgressCallback(1, remoteAddress, host));
                }
            }
        }
    }

    @Override
    public void secureConnectStart(final Call call) {
        pendingBytes = pendingStats != null && pendingStats.bytesCount != null ? pendingStats.bytesCount.get() : 0;
    }

    @Override
    public void secureConnectEnd(final Call call, final Handshake handshake) {
        if (pendingStats != null) {
            // transferred turns true only if the count grew during the handshake, e.g. 0 before
            // and 517 after; connectionAcquired then accepts these stats even when the
            // connection's socket is another object.
            pendingStats.transferred = pendingStats.bytesCount.get() > pendingBytes;
        }
    }


}
