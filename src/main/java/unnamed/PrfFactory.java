package unnamed;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.subtle.PrfHmacJce;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

/** Builds Tink pseudo-random functions from raw key material. */
public final class PrfFactory {
    private PrfFactory() {
    }

    /** The HMAC function over hashName ("SHA256" gives "HMACSHA256") keyed with key. */
    public static Prf hmac(String hashName, SecretBytes key) {
        SecretKeySpec spec = new SecretKeySpec(key.toByteArray(InsecureSecretKeyAccess.get()), "HMAC");
        try {
            return new PrfHmacJce("HMAC".concat(hashName), spec);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
