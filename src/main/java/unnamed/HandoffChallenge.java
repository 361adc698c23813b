package unnamed;

import java.util.Map;

/**
 * An accepted handoff challenge: its code, its claim fields (email and uid among them), the MAC
 * that marks the session ready, the transcript hash, and its expiry in wall-clock seconds.
 */
public final class HandoffChallenge {
    public final Object code;
    public final Map fields;
    public final byte[] readyMac;
    public final byte[] transcriptHash;
    public final long expiry;

    public HandoffChallenge(String code, Map fields, byte[] readyMac, byte[] transcriptHash, long expiry) {
        this.code = code;
        this.fields = fields;
        this.readyMac = readyMac;
        this.transcriptHash = transcriptHash;
        this.expiry = expiry;
    }
}
