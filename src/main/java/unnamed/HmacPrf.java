package unnamed;

import com.google.crypto.tink.subtle.PrfHmacJce;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;

/**
 * The HMAC pseudo-random function of a JCE algorithm such as "HMACSHA256", handed on to Tink's
 * PrfHmacJce. An algorithm the platform lacks or a key that is too short fails at construction.
 */
public final class HmacPrf implements KeyedPrf {
    public final PrfHmacJce prf;
    private final KeyedPrf adapted;

    public HmacPrf(String algorithm, Key key) {
        try {
            this.prf = new PrfHmacJce(algorithm, key);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
        this.adapted = MacFactory.create(prf);
    }

    /** Fails with InvalidAlgorithmParameterException when outputLength exceeds the hash's size. */
    @Override
    public byte[] compute(byte[] data, int outputLength) throws InvalidAlgorithmParameterException {
        return adapted.compute(data, outputLength);
    }
}
