package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.internal.AesGcmSiv;
import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * The AES-GCM-SIV cipher of each thread, and the AEAD built on it. The cipher comes from the
 * security providers; where none of them offers a working AES-GCM-SIV, the thread's value is null.
 */
public final class CipherHolder {
    public static final ThreadLocal<Cipher> CIPHER = new ThreadLocal<Cipher>() {
        @Override
        protected Cipher initialValue() {
            try {
                Cipher cipher = EngineFactory.CIPHER.getInstance("AES/GCM-SIV/NoPadding");
                return AesGcmSiv.isAesGcmSivCipher(cipher) ? cipher : null;
            } catch (GeneralSecurityException e) {
                return null;
            }
        }
    };

    private CipherHolder() {
    }

    /** The AEAD of the key; each use takes the thread's cipher through getAesGcmSivCipher. */
    public static Aead create(AesGcmSivKeyValue key) throws GeneralSecurityException {
        return AesGcmSiv.create(key.key, MultiFacetDispatcher::getAesGcmSivCipher);
    }
}
