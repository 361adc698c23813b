package unnamed;

import com.google.crypto.tink.aead.AesGcmParameters;

import java.security.GeneralSecurityException;

/** Builds AES-GCM parameters: key size, IV size, tag size (all in bytes) and prefix variant. */
public final class GcmKeyBuilder {
    /** The IV and tag sizes that AES-GCM key formats imply: a 12-byte IV and a 16-byte tag. */
    public static final int DEFAULT_IV_SIZE = 12;
    public static final int DEFAULT_TAG_SIZE = 16;

    public Variant variant = Variant.NO_PREFIX;
    private Integer keySize;
    private Integer ivSize;
    private Integer tagSize;

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public void useDefaultIvSize() {
        this.ivSize = DEFAULT_IV_SIZE;
    }

    public void useDefaultTagSize() {
        this.tagSize = DEFAULT_TAG_SIZE;
    }

    /** The parameters; a size not set, or one AES-GCM does not take, fails. */
    public KeyParameters build() throws GeneralSecurityException {
        if (keySize == null || ivSize == null || tagSize == null) {
            throw new GeneralSecurityException("Key size, IV size and tag size must be set");
        }
        return new LibraryParameters(AesGcmParameters.builder()
                .setKeySizeBytes(keySize)
                .setIvSizeBytes(ivSize)
                .setTagSizeBytes(tagSize)
                .setVariant(variantOf(variant))
                .build());
    }

    private static AesGcmParameters.Variant variantOf(Variant variant) {
        switch (variant) {
            case TINK:
                return AesGcmParameters.Variant.TINK;
            case CRUNCHY:
            case LEGACY:
                return AesGcmParameters.Variant.CRUNCHY;
            default:
                return AesGcmParameters.Variant.NO_PREFIX;
        }
    }
}
