package unnamed;

/**
 * An observation carrying nothing but its kind. Kind 10: a server resolved by the system resolver
 * answered.
 */
public final class SimpleEvent implements DnsEvidenceEvent {
    public final int kind;

    public SimpleEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void applyTo(DnsEvidence evidence, long nowMs) {
        switch (this.kind) {
            case 10:
                evidence.systemReached = true;
                return;
            default:
                throw new IllegalArgumentException("Unknown event kind " + this.kind);
        }
    }
}
