package unnamed;

import com.google.crypto.tink.aead.AesEaxParameters;

/** AES-EAX key parameters: output prefix variant, IV size and key size in bytes. */
public final class AesEaxParams implements KeyParametersBase {
    public final AesEaxParameters.Variant variant;
    public final int ivSize;
    public final int keySize;

    public AesEaxParams(AesEaxParameters.Variant variant, int ivSize, int keySize) {
        this.variant = variant;
        this.ivSize = ivSize;
        this.keySize = keySize;
    }
}
