package unnamed;

import java.security.GeneralSecurityException;

/** Serializes key parameters to a key template. */
public interface KeyCreator {
    SeeClapController createKey(ChaChaRequest request) throws GeneralSecurityException;
}
