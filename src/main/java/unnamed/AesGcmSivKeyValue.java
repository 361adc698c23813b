package unnamed;

import com.google.crypto.tink.aead.AesGcmSivKey;

/** An AES-GCM-SIV key, held as the crypto library's key. */
public final class AesGcmSivKeyValue implements BaseKey {
    public final AesGcmSivKey key;

    public AesGcmSivKeyValue(AesGcmSivKey key) {
        this.key = key;
    }
}
