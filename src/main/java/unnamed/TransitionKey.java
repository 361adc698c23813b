package unnamed;

import java.util.Objects;

/**
 * Names one destination of a playlist transition: the transition id, the opening sequence JS bound
 * to it and the destination key. Compared by value.
 */
public final class TransitionKey {
    public final String transitionId;
    public final int openingSeq;
    public final String destinationKey;

    public TransitionKey(String transitionId, int openingSeq, String destinationKey) {
        this.transitionId = transitionId;
        this.openingSeq = openingSeq;
        this.destinationKey = destinationKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransitionKey)) {
            return false;
        }
        TransitionKey that = (TransitionKey) other;
        return this.openingSeq == that.openingSeq && this.transitionId.equals(that.transitionId) && this.destinationKey.equals(that.destinationKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.transitionId, this.openingSeq, this.destinationKey);
    }

    @Override
    public String toString() {
        return "TransitionKey(transitionId=" + this.transitionId + ", openingSeq=" + this.openingSeq + ", destinationKey=" + this.destinationKey + ")";
    }
}
