/*
 * Builds ChaCha20-Poly1305 keys from raw key bytes: create unpacks the bytes, maps the app's
 * category onto the library's variant, and lets ChaCha20Poly1305Key.create validate the result.
 */
package unnamed;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

/** Makes ChaCha20-Poly1305 keys through the crypto library, which checks the key size and id. */
public final class ChaChaKeyFactory {
    private ChaChaKeyFactory() {
    }

    public static ChaChaKey create(ParametersCategory variant, ChaChaKeyBytes keyBytes, Integer idRequirement)
            throws GeneralSecurityException {
        // keyBytes.value must hold a KeyBytes; any other holder, such as RawBytes, fails this cast
        // with ClassCastException.
        byte[] bytes = ((KeyBytes) keyBytes.value).toByteArray();
        // SecretBytes.copyFrom copies the array into the key; the library throws
        // GeneralSecurityException when the bytes are not 32 long or the id requirement does not
        // suit the variant.
        return new ChaChaKey(ChaCha20Poly1305Key.create(toVariant(variant),
                SecretBytes.copyFrom(bytes, InsecureSecretKeyAccess.get()), idRequirement));
    }

    private static ChaCha20Poly1305Parameters.Variant toVariant(ParametersCategory variant) {
        switch (variant) {
            case TINK:
                return ChaCha20Poly1305Parameters.Variant.TINK;
            case CRUNCHY:
                return ChaCha20Poly1305Parameters.Variant.CRUNCHY;
            // Every other category, NO_PREFIX included, becomes NO_PREFIX, so a key with any other
            // category gets no output prefix.
            default:
                return ChaCha20Poly1305Parameters.Variant.NO_PREFIX;
        }
    }
}
