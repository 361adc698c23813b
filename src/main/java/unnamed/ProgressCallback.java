package unnamed;

import java.net.InetAddress;

/**
 * An observation about progress over an address. Kind 1: the address, resolved through
 * DNS-over-HTTPS by the given resolver, answered.
 */
public final class ProgressCallback implements DnsEvidenceEvent {
    public final int kind;
    public final InetAddress address;
    public final String resolver;

    public ProgressCallback(int kind, InetAddress address, String resolver) {
        this.kind = kind;
        this.address = address;
        this.resolver = resolver;
    }

    @Override
    public void applyTo(DnsEvidence evidence, long nowMs) {
        switch (this.kind) {
            case 1:
                evidence.dohReached = this.address.getHostAddress();
                evidence.resolverIp = this.resolver;
                evidence.dohAtMs = nowMs;
                return;
            default:
                throw new IllegalArgumentException("Unknown progress kind " + this.kind);
        }
    }
}
