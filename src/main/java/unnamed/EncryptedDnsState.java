/*
 * An immutable value made of two flags and five nullable fields. equals, hashCode and toString
 * each cover all seven fields, so two states count as equal only when every field matches. Nulls
 * compare and hash safely.
 */
package unnamed;

public final class EncryptedDnsState {

    public final boolean on;

    // nullable
    public final String resolverId;

    // nullable
    public final Long sinceMs;

    // nullable
    public final Long sessionId;

    // nullable
    public final String triggerHost;

    // nullable
    public final String lastCut;

    public final boolean probeBusy;

    public EncryptedDnsState(
        boolean on,
        String resolverId,
        Long sinceMs,
        Long sessionId,
        String triggerHost,
        String lastCut,
        boolean probeBusy
    ) {
        this.on = on;
        this.resolverId = resolverId;
        this.sinceMs = sinceMs;
        this.sessionId = sessionId;
        this.triggerHost = triggerHost;
        this.lastCut = lastCut;
        this.probeBusy = probeBusy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof EncryptedDnsState)) {
            return false;
        }
        EncryptedDnsState that = (EncryptedDnsState) o;
        // Objects.equals compares the Long fields by value rather than by identity. It treats two
        // nulls as equal, so a field that is null on both sides still matches.
        return on == that.on
            && java.util.Objects.equals(resolverId, that.resolverId)
            && java.util.Objects.equals(sinceMs, that.sinceMs)
            && java.util.Objects.equals(sessionId, that.sessionId)
            && java.util.Objects.equals(triggerHost, that.triggerHost)
            && java.util.Objects.equals(lastCut, that.lastCut)
            && probeBusy == that.probeBusy;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in declaration order with the multiplier 31. A null field adds 0, and
        // Boolean.hashCode gives 1231 for true and 1237 for false. States that are equal therefore
        // always share a hash, as HashMap and HashSet require.
        int result = Boolean.hashCode(on);
        result = 31 * result + java.util.Objects.hashCode(resolverId);
        result = 31 * result + java.util.Objects.hashCode(sinceMs);
        result = 31 * result + java.util.Objects.hashCode(sessionId);
        result = 31 * result + java.util.Objects.hashCode(triggerHost);
        result = 31 * result + java.util.Objects.hashCode(lastCut);
        result = 31 * result + Boolean.hashCode(probeBusy);
        return result;
    }

    @Override
    public String toString() {
        // Null fields appear as the text "null", because string concatenation prints null that
        // way.
        return "EncryptedDnsState(on=" + on + ", resolverId=" + resolverId
            + ", sinceMs=" + sinceMs + ", sessionId=" + sessionId
            + ", triggerHost=" + triggerHost + ", lastCut=" + lastCut
            + ", probeBusy=" + probeBusy + ")";
    }
}
