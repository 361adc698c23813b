package unnamed;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolver for playlist probes. Names go to the wrapped resolver; the answer is reordered so that
 * IPv4 addresses come first. OkHttp tries the addresses in order, and the probe has one 8 s budget
 * for everything, so a host whose IPv6 route is dead would otherwise use it all up on the first
 * attempt. The order inside each family is kept.
 */
public final class PlaylistProbeDns implements Dns {
    public static final PlaylistProbeDns DEFAULT = new PlaylistProbeDns(Dns.SYSTEM);

    public final Dns delegate;

    public PlaylistProbeDns(Dns delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> addresses = this.delegate.lookup(hostname);
        ArrayList<InetAddress> ordered = new ArrayList<>(addresses.size());
        for (InetAddress address : addresses) {
            if (address instanceof Inet4Address) {
                ordered.add(address);
            }
        }
        for (InetAddress address : addresses) {
            if (!(address instanceof Inet4Address)) {
                ordered.add(address);
            }
        }
        return ordered;
    }
}
