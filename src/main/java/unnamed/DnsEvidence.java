package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What connections told about one host on one network: which system-resolved addresses could not
 * be reached, whether the system answer reached the server, and which DNS-over-HTTPS address was
 * reached through which resolver. Times are wall-clock milliseconds, 0 while unset.
 */
public final class DnsEvidence {
    public final long networkEpoch;
    public long atMs;
    /** The addresses the system resolver gave, or null before it answered. */
    public List<String> systemAnswer;
    public final List<String> systemUnreachable = new ArrayList<>();
    public long unreachableAtMs;
    public boolean systemReached;
    public String dohReached;
    public String resolverIp;
    public long dohAtMs;

    public DnsEvidence(long networkEpoch, long atMs) {
        this.networkEpoch = networkEpoch;
        this.atMs = atMs;
    }
}
