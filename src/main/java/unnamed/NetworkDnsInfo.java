package unnamed;

import java.net.InetAddress;
import java.util.List;

/** The DNS setup of a network as its link properties give it: the interface and its DNS servers. */
public final class NetworkDnsInfo {
    public final String interfaceName;
    public final List<InetAddress> dnsServers;

    public NetworkDnsInfo(String interfaceName, List<InetAddress> dnsServers) {
        this.interfaceName = interfaceName;
        this.dnsServers = dnsServers;
    }
}
