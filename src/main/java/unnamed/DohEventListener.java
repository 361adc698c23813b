package unnamed;

import java.net.InetAddress;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;

/**
 * Rides in a resolver request's tag and records the address of the DoH server it connected to,
 * which DohFetch reports as the resolver IP.
 */
public final class DohEventListener extends EventListener {
    public volatile String resolverIp;

    /** Fires for new and pooled connections alike. */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        InetAddress address = connection.route().socketAddress().getAddress();
        if (address != null) {
            resolverIp = AddressFormatter.format(address);
        }
    }
}
