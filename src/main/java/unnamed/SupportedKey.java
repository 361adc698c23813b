package unnamed;

import com.google.crypto.tink.mac.AesCmacKey;

/** An AES-CMAC key, held as the crypto library's key. */
public final class SupportedKey implements KeyData {
    public final AesCmacKey key;

    public SupportedKey(AesCmacKey key) {
        this.key = key;
    }
}
