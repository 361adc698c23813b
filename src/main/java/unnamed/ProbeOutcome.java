package unnamed;

import java.net.InetAddress;
import java.util.List;

/**
 * How one encrypted-DNS probe ended: the milliseconds it took, its status ("ok", "fail",
 * "timeout") and the addresses it resolved.
 */
public final class ProbeOutcome {
    public final long elapsed;
    public final String status;
    public final List<InetAddress> records;

    public ProbeOutcome(long elapsed, String status, List<InetAddress> records) {
        this.elapsed = elapsed;
        this.status = status;
        this.records = records;
    }
}
