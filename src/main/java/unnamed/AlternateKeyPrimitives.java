package unnamed;

import com.google.crypto.tink.mac.ChunkedMac;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;

import java.security.GeneralSecurityException;

/** The chunked MAC of an HMAC key, from the crypto library. */
public final class AlternateKeyPrimitives {
    private AlternateKeyPrimitives() {
    }

    public static ChunkedMac create(AlternateKey key) throws GeneralSecurityException {
        return new ChunkedHmacImpl(key.key);
    }
}
