package unnamed;

import java.security.GeneralSecurityException;

/** Builds the cipher of a key. */
public interface CipherSource {
    Object createPrimitive(BaseKey key) throws GeneralSecurityException;
}
