package unnamed;

import java.util.Map;

/**
 * An accepted handoff challenge: its code, its claim fields (email and uid among them), the MAC
 * that marks the session ready, the transcript hash, and its expiry in wall-clock seconds; with
 * the source key and token it was opened with and the key that signs the receipt.
 */
public final class HandoffChallenge {
    public final Object code;
    public final Map fields;
    public final byte[] readyMac;
    public final byte[] transcriptHash;
    public final long expiry;
    public final String sourceSpki;
    public final String token;
    public final byte[] receiptKey;

    public HandoffChallenge(String code, Map fields, byte[] readyMac, byte[] transcriptHash, long expiry) {
        this(fields, null, null, transcriptHash, readyMac, null, code, expiry);
    }

    public HandoffChallenge(Map fields, String sourceSpki, String token, byte[] transcriptHash, byte[] readyMac, byte[] receiptKey, String code, long expiry) {
        this.code = code;
        this.fields = fields;
        this.readyMac = readyMac;
        this.transcriptHash = transcriptHash;
        this.expiry = expiry;
        this.sourceSpki = sourceSpki;
        this.token = token;
        this.receiptKey = receiptKey;
    }
}
