package unnamed;

import com.google.crypto.tink.aead.ChaCha20Poly1305Key;

/** A ChaCha20-Poly1305 key, held as the crypto library's key. */
public final class ChaChaKey implements KeyData {
    public final ChaCha20Poly1305Key key;

    public ChaChaKey(ChaCha20Poly1305Key key) {
        this.key = key;
    }
}
