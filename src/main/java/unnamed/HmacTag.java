/*
 * Holds an HMAC-based MAC primitive together with its tag length, an output prefix (iv) and a
 * suffix, built from one of two key-parameter forms or from a ready KeyedPrf. The LEGACY variant
 * of either key form gets a one-byte zero suffix, and every other case gets an empty one.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

public final class HmacTag implements MacPrimitive {
    public static final byte[] ZERO_BYTES = new byte[]{0};
    public final KeyedPrf mac;
    public final int tagLength;
    public final byte[] iv;
    public final byte[] suffix;

    public HmacTag(KeyParamsA keyParams) {
        // The algorithm name is "HMAC" plus the hash name, so a hash named "SHA256" gives
        // "HMACSHA256".
        String hashName = String.valueOf(keyParams.format.algorithm);
        byte[] keyBytes = ((ByteSource) keyParams.keyMaterial.data).toByteArray();
        SecretKeySpec spec = new SecretKeySpec(keyBytes, "HMAC");
        String algorithm = "HMAC".concat(hashName);
        this.mac = new HmacPrf(algorithm, spec);
        this.tagLength = keyParams.format.tagSize;
        this.iv = keyParams.outputPrefix.toByteArray();
        if (keyParams.format.variant != KeyVariant.LEGACY) {
            this.suffix = new byte[0];
        } else {
            // A fresh copy is stored, so changing one instance's suffix cannot alter the shared
            // ZERO_BYTES.
            this.suffix = Arrays.copyOf(ZERO_BYTES, 1);
        }
    }

    public HmacTag(int tagLength, KeyedPrf mac) throws InvalidAlgorithmParameterException {
        this.mac = mac;
        this.tagLength = tagLength;
        this.iv = new byte[0];
        this.suffix = new byte[0];
        // A tag over an empty message is computed and discarded, so any exception compute throws
        // for this tag length surfaces from the constructor.
        mac.compute(new byte[0], tagLength);
    }

    public HmacTag(KeyParamsB keyParams) {
        KeyedPrf macAlgorithm = MacFactory.create(PrfFactory.hmac(HashNames.nameOf(keyParams.format.hashType), keyParams.key));
        this.mac = macAlgorithm;
        this.tagLength = keyParams.format.tagSize;
        this.iv = keyParams.outputPrefix.toByteArray();
        if (keyParams.format.variant != HmacVariant.LEGACY) {
            this.suffix = new byte[0];
        } else {
            this.suffix = Arrays.copyOf(ZERO_BYTES, 1);
        }
    }
}
