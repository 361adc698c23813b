package unnamed;

/**
 * One observation a connection reports to the {@link DnsEvidenceCache}.
 */
public interface DnsEvidenceEvent {
    /** Records this observation in the host's evidence, made at nowMs. */
    void applyTo(DnsEvidence evidence, long nowMs);
}
