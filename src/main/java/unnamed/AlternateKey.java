package unnamed;

import com.google.crypto.tink.mac.HmacKey;

/** An HMAC key, held as the crypto library's key. */
public final class AlternateKey implements KeyData {
    public final HmacKey key;

    public AlternateKey(HmacKey key) {
        this.key = key;
    }
}
