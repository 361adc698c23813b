/*
 * Value type for a transition's id, phase, pending-back flag and optional terminal reason,
 * compared, hashed and printed field by field.
 */
package unnamed;

public final class TransitionStatus {
    public final String id;
    public final String phase;
    public final boolean pendingBack;
    public final String terminalReason;

    public TransitionStatus(String id, String phase, String terminalReason, boolean pendingBack) {
        // Only phase is null-checked here; equals and hashCode dereference id, so id must be
        // non-null for them.
        phase.getClass();
        this.id = id;
        this.phase = phase;
        this.pendingBack = pendingBack;
        this.terminalReason = terminalReason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransitionStatus transitionStatus)) {
            return false;
        }

        return this.id.equals(transitionStatus.id) &&
                ObjectEquality.areEqual(this.phase, transitionStatus.phase) &&
                this.pendingBack == transitionStatus.pendingBack &&
                ObjectEquality.areEqual(this.terminalReason, transitionStatus.terminalReason);
    }

    @Override
    public final int hashCode() {
        // id, phase and pendingBack are folded together with multiplier 31 through the helpers,
        // then the terminalReason hash is added, or 0 when it is null.
        int result = HashHelpers.hashWithBoolean(DataClassHelpers.hashWithString(this.id.hashCode() * 31, 31, this.phase), 31, this.pendingBack);
        String reason = this.terminalReason;
        return result + (reason == null ? 0 : reason.hashCode());
    }

    @Override
    public final String toString() {
        return "TransitionStatus(id=" + this.id + ", phase=" + this.phase + ", pendingBack=" + this.pendingBack + ", terminalReason=" + this.terminalReason + ")";
    }
}
