package unnamed;

import com.google.crypto.tink.prf.Prf;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/** Adapts Tink pseudo-random functions to {@link KeyedPrf}. */
public final class MacFactory {
    private MacFactory() {
    }

    /** prf as a KeyedPrf; its security failures surface as InvalidAlgorithmParameterException. */
    public static KeyedPrf create(Prf prf) {
        return (data, outputLength) -> {
            try {
                return prf.compute(data, outputLength);
            } catch (InvalidAlgorithmParameterException e) {
                throw e;
            } catch (GeneralSecurityException e) {
                throw new InvalidAlgorithmParameterException(e);
            }
        };
    }
}
