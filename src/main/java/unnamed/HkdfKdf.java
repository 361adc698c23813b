package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HKDF (RFC 5869) over one HMAC, named as the JCA knows it (e.g. "HmacSha256"). extract and
 * expand are the two halves; the HPKE labels are added by the caller.
 */
public final class HkdfKdf {
    public final String macAlgorithm;
    public final int kind;

    public HkdfKdf(String macAlgorithm, int kind) {
        this.macAlgorithm = macAlgorithm;
        this.kind = kind;
    }

    /** HKDF-Extract: HMAC(salt, ikm). A null or empty salt is a zero key of the MAC's length. */
    public byte[] extract(byte[] ikm, byte[] salt) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(macAlgorithm);
        if (salt == null || salt.length == 0) {
            salt = new byte[mac.getMacLength()];
        }
        mac.init(new SecretKeySpec(salt, macAlgorithm));
        return mac.doFinal(ikm);
    }

    /**
     * HKDF-Expand: the first `length` bytes of T(1) || T(2) || ..., where T(i) = HMAC(prk,
     * T(i-1) || info || i). At most 255 blocks may be asked for.
     */
    public byte[] expand(int length, byte[] prk, byte[] info) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(macAlgorithm);
        int macLength = mac.getMacLength();
        if (length > 255 * macLength) {
            throw new GeneralSecurityException("size too large");
        }
        mac.init(new SecretKeySpec(prk, macAlgorithm));
        byte[] result = new byte[length];
        byte[] previous = new byte[0];
        int written = 0;
        for (int counter = 1; written < length; counter++) {
            mac.update(previous);
            mac.update(info);
            mac.update((byte) counter);
            previous = mac.doFinal();
            int take = Math.min(previous.length, length - written);
            System.arraycopy(previous, 0, result, written, take);
            written += take;
        }
        return result;
    }
}
