package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

/**
 * Creates one kind of JCA engine (cipher, MAC, key factory...) for an algorithm, from the given
 * provider or, when provider is null, through the default lookup.
 */
public interface DelegateSource {
    Object createFactory(String algorithm, Provider provider) throws GeneralSecurityException;
}
