package unnamed;

import java.net.InetAddress;

/**
 * An observation about one address. Kind 1: the address, given by the system resolver, could not
 * be reached; it joins the host's unreachable list once.
 */
public final class AddressEvent implements DnsEvidenceEvent {
    public final InetAddress address;
    public final int kind;

    public AddressEvent(InetAddress address, int kind) {
        this.address = address;
        this.kind = kind;
    }

    @Override
    public void applyTo(DnsEvidence evidence, long nowMs) {
        switch (this.kind) {
            case 1: {
                String hostAddress = this.address.getHostAddress();
                if (!evidence.systemUnreachable.contains(hostAddress)) {
                    evidence.systemUnreachable.add(hostAddress);
                }
                evidence.unreachableAtMs = nowMs;
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown address event kind " + this.kind);
        }
    }
}
