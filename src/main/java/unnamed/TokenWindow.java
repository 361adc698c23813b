package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.util.Map;

import org.json.JSONObject;

/**
 * The time window of a verified rewarded-playback proof token, in issuer seconds: when it was
 * issued, when the proof expires and when the rewarded session ends.
 *
 * <p>A token is a compact JWS (header.payload.signature, each unpadded base64url) signed ES256 by
 * an issuer key named by the header's "kid". Its payload must repeat every challenge claim with the
 * same string value and carry whole-second "iat", "exp" and "end" with iat &lt; exp &lt;= end.
 */
public final class TokenWindow {
    private static final int MAX_TOKEN_CHARS = 16384;

    public final String keyId;
    public final long issuedAt;
    public final long expiresAt;
    public final long endsAt;

    public TokenWindow(String keyId, long issuedAt, long expiresAt, long endsAt) {
        this.keyId = keyId;
        this.issuedAt = issuedAt;
        this.expiresAt = expiresAt;
        this.endsAt = endsAt;
    }

    /**
     * Verifies token against the challenge claims with the issuer keys. Verification refuses when
     * enabled is false, when no issuer key is configured, when the key id is unknown, when the
     * signature does not verify or when any claim differs; every refusal throws.
     */
    public static TokenWindow verify(String token, Map<String, String> claims, Map<String, PublicKey> keys, boolean enabled)
            throws RewardedPlaybackException {
        if (!enabled || keys == null || keys.isEmpty() || token.isEmpty() || token.length() > MAX_TOKEN_CHARS) {
            throw new RewardedPlaybackException();
        }
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3 || parts[0].isEmpty() || parts[1].isEmpty() || parts[2].isEmpty()) {
            throw new RewardedPlaybackException();
        }
        try {
            JSONObject header = new JSONObject(Base64Codec.toUtf8String(Base64Codec.decode(MAX_TOKEN_CHARS, parts[0])));
            Object alg = header.opt("alg");
            Object kid = header.opt("kid");
            if (!"ES256".equals(alg) || !(kid instanceof String)) {
                throw new RewardedPlaybackException();
            }
            PublicKey key = keys.get(kid);
            if (!(key instanceof ECPublicKey)) {
                throw new RewardedPlaybackException();
            }
            byte[] signature = Base64Codec.decode(64, parts[2]);
            if (signature.length != 64) {
                throw new RewardedPlaybackException();
            }
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(key);
            verifier.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!verifier.verify(toDer(signature))) {
                throw new RewardedPlaybackException();
            }
            JSONObject payload = new JSONObject(Base64Codec.toUtf8String(Base64Codec.decode(MAX_TOKEN_CHARS, parts[1])));
            for (Map.Entry<String, String> claim : claims.entrySet()) {
                if (!claim.getValue().equals(payload.opt(claim.getKey()))) {
                    throw new RewardedPlaybackException();
                }
            }
            long issuedAt = seconds(payload, "iat");
            long expiresAt = seconds(payload, "exp");
            long endsAt = seconds(payload, "end");
            if (issuedAt <= 0 || expiresAt <= issuedAt || endsAt < expiresAt) {
                throw new RewardedPlaybackException();
            }
            return new TokenWindow((String) kid, issuedAt, expiresAt, endsAt);
        } catch (RewardedPlaybackException e) {
            throw e;
        } catch (Exception e) {
            // Malformed encoding, JSON or key material is an invalid proof, never a crash.
            throw new RewardedPlaybackException();
        }
    }

    private static long seconds(JSONObject payload, String name) throws RewardedPlaybackException {
        Object value = payload.opt(name);
        if (!(value instanceof Integer) && !(value instanceof Long)) {
            throw new RewardedPlaybackException();
        }
        return ((Number) value).longValue();
    }

    /** The 64-byte JWS form r || s of an ES256 signature as the DER sequence Signature checks. */
    private static byte[] toDer(byte[] raw) {
        byte[] r = derInteger(raw, 0);
        byte[] s = derInteger(raw, 32);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x30);
        out.write(r.length + s.length);
        out.write(r, 0, r.length);
        out.write(s, 0, s.length);
        return out.toByteArray();
    }

    private static byte[] derInteger(byte[] raw, int offset) {
        int start = offset;
        int end = offset + 32;
        while (start < end - 1 && raw[start] == 0) {
            start++;
        }
        boolean pad = (raw[start] & 0x80) != 0;
        int length = end - start + (pad ? 1 : 0);
        byte[] encoded = new byte[2 + length];
        encoded[0] = 0x02;
        encoded[1] = (byte) length;
        if (pad) {
            encoded[2] = 0;
        }
        System.arraycopy(raw, start, encoded, pad ? 3 : 2, end - start);
        return encoded;
    }
}
