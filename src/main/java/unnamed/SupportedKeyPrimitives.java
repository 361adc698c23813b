package unnamed;

import com.google.crypto.tink.mac.ChunkedMac;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;

import java.security.GeneralSecurityException;

/** The chunked MAC of an AES-CMAC key, from the crypto library. */
public final class SupportedKeyPrimitives {
    private SupportedKeyPrimitives() {
    }

    public static ChunkedMac create(SupportedKey key) throws GeneralSecurityException {
        return ChunkedAesCmacImpl.create(key.key);
    }
}
