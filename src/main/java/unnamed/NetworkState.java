package unnamed;

import android.net.Network;

import java.util.Objects;

/**
 * The default network as the DNS-over-HTTPS module last saw it. Moving to another network, or to
 * other DNS servers, starts a new evidence epoch and turns encrypted DNS off ("network"); so does
 * losing the network. reevaluate() also turns it off while a proxy is in use ("proxy"). Callers
 * may hold lock around a change and its reevaluate().
 */
public final class NetworkState {
    public final Object lock = new Object();
    public final DnsEvidenceCache evidenceCache;
    public final DnsProbeSession encryptedDns;
    public Network network;
    public NetworkDnsInfo dnsInfo;
    public NetworkCapabilityInfo capabilities;
    public boolean active;

    public NetworkState(Network network, NetworkDnsInfo dnsInfo, NetworkCapabilityInfo capabilities,
                        DnsEvidenceCache evidenceCache, DnsProbeSession encryptedDns) {
        this.network = network;
        this.dnsInfo = dnsInfo;
        this.capabilities = capabilities;
        this.evidenceCache = evidenceCache;
        this.encryptedDns = encryptedDns;
        this.active = network != null;
    }

    /** Turns encrypted DNS off when the network is gone or a proxy is in use. */
    public final void reevaluate() {
        synchronized (lock) {
            if (!active) {
                if (encryptedDns.isOn()) {
                    encryptedDns.disable("network");
                }
            } else if (ResolverRegistry.isProxyActive() && encryptedDns.isOn()) {
                encryptedDns.disable("proxy");
            }
        }
    }

    /** network became the default, or changed; a null dnsInfo or capabilities keeps the known one. */
    public final void onNetwork(Network network, NetworkDnsInfo dnsInfo, NetworkCapabilityInfo capabilities) {
        synchronized (lock) {
            boolean moved = !Objects.equals(this.network, network);
            boolean dnsChanged = dnsInfo != null && this.dnsInfo != null && !Objects.equals(this.dnsInfo.dnsServers, dnsInfo.dnsServers);
            this.network = network;
            if (dnsInfo != null) {
                this.dnsInfo = dnsInfo;
            } else if (moved) {
                this.dnsInfo = null;
            }
            if (capabilities != null) {
                this.capabilities = capabilities;
            } else if (moved) {
                this.capabilities = null;
            }
            this.active = true;
            if (moved || dnsChanged) {
                evidenceCache.reset();
                if (encryptedDns.isOn()) {
                    encryptedDns.disable("network");
                }
            }
            reevaluate();
        }
    }

    /** network is no longer available; losing the default network ends its epoch. */
    public final void onLost(Network network) {
        synchronized (lock) {
            if (!Objects.equals(this.network, network)) {
                return;
            }
            this.network = null;
            this.dnsInfo = null;
            this.capabilities = null;
            this.active = false;
            evidenceCache.reset();
            reevaluate();
        }
    }
}
